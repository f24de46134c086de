/*
 * Small static checks for paging and totals on query results, plus a list copy.
 */
package com.caldanor.edp.qdp.api.util;

import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Aggregation;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;

import java.util.ArrayList;
import java.util.List;

public class QueryUtils {
    /**
     * Example: 45 rows at 10 per page give ceil(4.5) = 5, so only pageIndex 5 returns true. With 0
     * rows, only pageIndex 0 matches. A page size of 0 means all the data is in one page.
     */
    public static boolean isAllDataOrLastPage(Pagination pagination){
        //最后一页
        if(pagination.getPageSize() != 0){
            int maxPage = (int)Math.ceil((double)pagination.getTotalCount() / pagination.getPageSize());
            return maxPage == pagination.getPageIndex();
        }
        //全量
        return true;
    }

    /**
     * 新建list（浅复制，不复制data对象），防止向原list添加数据（如汇总行）
     */
    public static List<IQOData> copyQODataList(List<IQOData> dataList) {
        return new ArrayList<IQOData>(dataList);
    }

    /**
     * Returns true as soon as one column has a total aggregation other than None. Null or empty
     * columns give false.
     */
    public static boolean isSumTotal(List<Column> columns, String controlType) {
        if (columns == null || columns.size() == 0)
            return false;
        for (Column column : columns) {
            if (column.getTotalAggre() != null && column.getTotalAggre() != Aggregation.None)
                return true;
        }
        return false;
    }
}
