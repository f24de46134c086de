/*
 * Carries one sheet's data for JSON exchange: a two-level map of GCCell values keyed by strings,
 * lists of DataArrayItem entries for rows and for columns, and one default DataArrayItem. The
 * class-level NON_NULL setting drops any field left null from the JSON output. Getters and setters
 * pass the stored references straight through. Because equals, hashCode and toString are written
 * out over the same four fields, Lombok's @Data does not generate its own versions of them.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.util.HashMap;
import java.util.List;

@Data
@JsonInclude(value= JsonInclude.Include.NON_NULL)
public class SheetModel {
    /**
     * The outer string key selects an inner map, whose string key selects a GCCell. The setter
     * stores the caller's map itself, so later edits by the caller show up here.
     */
    private HashMap<String,HashMap<String,GCCell>> dataTable;
    private List<DataArrayItem> rowDataArray;
    private List<DataArrayItem> columnDataArray;
    private DataArrayItem defaultDataNode;

    public HashMap<String, HashMap<String, GCCell>> getDataTable() {
        return dataTable;
    }

    public List<DataArrayItem> getRowDataArray() {
        return rowDataArray;
    }

    public List<DataArrayItem> getColumnDataArray() {
        return columnDataArray;
    }

    public DataArrayItem getDefaultDataNode() {
        return defaultDataNode;
    }

    public void setDataTable(HashMap<String, HashMap<String, GCCell>> dataTable) {
        this.dataTable = dataTable;
    }

    public void setRowDataArray(List<DataArrayItem> rowDataArray) {
        this.rowDataArray = rowDataArray;
    }

    public void setColumnDataArray(List<DataArrayItem> columnDataArray) {
        this.columnDataArray = columnDataArray;
    }

    public void setDefaultDataNode(DataArrayItem defaultDataNode) {
        this.defaultDataNode = defaultDataNode;
    }

    /**
     * Two models are equal when the other object's canEqual accepts this one and all four fields
     * match, with a pair of nulls counted as equal. Checking canEqual from the other side stops a
     * subclass that narrows it from matching a plain SheetModel.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof SheetModel)) return false;
        final SheetModel other = (SheetModel) o;
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$dataTable = this.getDataTable();
        final java.lang.Object other$dataTable = other.getDataTable();
        if (this$dataTable == null ? other$dataTable != null : !this$dataTable.equals(other$dataTable))
            return false;
        final java.lang.Object this$rowDataArray = this.getRowDataArray();
        final java.lang.Object other$rowDataArray = other.getRowDataArray();
        if (this$rowDataArray == null ? other$rowDataArray != null : !this$rowDataArray.equals(other$rowDataArray))
            return false;
        final java.lang.Object this$columnDataArray = this.getColumnDataArray();
        final java.lang.Object other$columnDataArray = other.getColumnDataArray();
        if (this$columnDataArray == null ? other$columnDataArray != null : !this$columnDataArray.equals(other$columnDataArray))
            return false;
        final java.lang.Object this$defaultDataNode = this.getDefaultDataNode();
        final java.lang.Object other$defaultDataNode = other.getDefaultDataNode();
        if (this$defaultDataNode == null ? other$defaultDataNode != null : !this$defaultDataNode.equals(other$defaultDataNode))
            return false;
        return true;
    }

    protected boolean canEqual(java.lang.Object other) {
        return other instanceof SheetModel;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result*59 plus the field's hash, or 43 for a
        // null field. With all four fields null the running result goes 102, 6061, 357642 and
        // finally 21100921.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $dataTable = this.getDataTable();
        result = result * PRIME + ($dataTable == null ? 43 : $dataTable.hashCode());
        final java.lang.Object $rowDataArray = this.getRowDataArray();
        result = result * PRIME + ($rowDataArray == null ? 43 : $rowDataArray.hashCode());
        final java.lang.Object $columnDataArray = this.getColumnDataArray();
        result = result * PRIME + ($columnDataArray == null ? 43 : $columnDataArray.hashCode());
        final java.lang.Object $defaultDataNode = this.getDefaultDataNode();
        result = result * PRIME + ($defaultDataNode == null ? 43 : $defaultDataNode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SheetModel(dataTable=" + this.getDataTable() + ", rowDataArray=" + this.getRowDataArray() + ", columnDataArray=" + this.getColumnDataArray() + ", defaultDataNode=" + this.getDefaultDataNode() + ")";
    }
}
