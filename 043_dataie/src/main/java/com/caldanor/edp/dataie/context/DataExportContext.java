/*
 * Carries the inputs of one export request: a rule id or batch keys, target suffix, template
 * model, filter, paging, and global and function parameters. Lombok's @Data generates the
 * accessors.
 */
package com.caldanor.edp.dataie.context;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.domain.ExportPagination;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DataExportContext implements Serializable {
    private EntityFilter filter;
    private String ruleId;
    private String suffix;
    private ExportPagination paginationInfo;
    private List<String> keys;
    private String globalParam;
    private String fullPath;
    private String funcId;
    private String model;
}
