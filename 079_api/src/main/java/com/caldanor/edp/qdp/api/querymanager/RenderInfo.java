/*
 * Holds a query's display columns as a list and turns their group and sort settings into
 * SortCondition entries.
 */
package com.caldanor.edp.qdp.api.querymanager;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 形态信息
 */
public class RenderInfo extends ArrayList<Column> {
    /**
     * A null list yields an empty RenderInfo; otherwise the columns are copied in their given
     * order.
     */
    public RenderInfo(List<Column> cols){
        if(cols!=null){
            this.addAll(cols);
        }
    }
    /**
     * Builds the result in two passes and is marked JsonIgnore, so it is not written to JSON. The
     * first pass adds every group column in list order, always ascending. The second adds every
     * column whose sort is not None, ordered by sortIndex with ties kept in list order. Ascending
     * maps to Asc and any other sort maps to Desc, and a column that is both grouped and sorted
     * appears twice. For example, A grouped, B Descending with index 2 and C Ascending with index
     * 1 give A Asc, C Asc, B Desc.
     */
    @JsonIgnore
    public List<SortCondition> getSortConditions(){
        List<SortCondition> ret = new ArrayList<SortCondition>();
        List<Column> groupColumn =  this.stream().filter(el->el.isGroup()).collect(Collectors.toList());
        for (Column col : groupColumn) {
            com.caldanor.edp.cef.entity.condition.SortType sortType = com.caldanor.edp.cef.entity.condition.SortType.Asc;
            ret.add(new SortCondition(col.getBindField(),sortType));
        }
        List<Column> sortColumn =  this.stream().filter(el->el.getSort() !=
                com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.SortType.None
        ).sorted((o1, o2) ->
                Integer.compare(o1.getSortIndex(), o2.getSortIndex())).collect(Collectors.toList());
        for (Column col : sortColumn) {
            com.caldanor.edp.cef.entity.condition.SortType sortType =
                    col.getSort()==com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.SortType.Ascending  ?
                            com.caldanor.edp.cef.entity.condition.SortType.Asc:
                            com.caldanor.edp.cef.entity.condition.SortType.Desc;
            ret.add(new SortCondition(col.getBindField(),sortType));
        }
        return ret;
    }
}
