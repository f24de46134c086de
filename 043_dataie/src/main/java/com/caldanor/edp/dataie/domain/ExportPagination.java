/*
 * Holds the page index and size for paging exported data.
 */
package com.caldanor.edp.dataie.domain;

import lombok.Data;

@Data
public class ExportPagination {

    /**
     * 分页参数
     */
    private int pageIndex;
    private int pageSize;
}
