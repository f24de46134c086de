/*
 * Describes one title column of an Excel sheet, used when reporting extraction errors: the sheet
 * it sits on, the column's position and the column's header text. The class is a mutable bean
 * whose equals, hashCode and toString all cover the same three fields. Two instances that name the
 * same sheet, position and text therefore compare equal and hash alike, so they work as set
 * elements or map keys.
 */
package com.caldanor.edp.dxc.excel.extraction.domain;

/**
 * excel提取 异常提示 列
 */
public class SheetTitleColumn {
    /**
     * sheet页名称
     */
    private String sheetName;
    /**
     * 字段列在Sheet页列的位置
     */
    private int columnIndex;
    /**
     * 字段列名称
     */
    private String columnValue;

    public String getSheetName() {
        return sheetName;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public String getColumnValue() {
        return columnValue;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public void setColumnValue(String columnValue) {
        this.columnValue = columnValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SheetTitleColumn)) return false;
        final SheetTitleColumn other = (SheetTitleColumn) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality with a plain SheetTitleColumn, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$sheetName = this.getSheetName();
        final Object other$sheetName = other.getSheetName();
        if (this$sheetName == null ? other$sheetName != null : !this$sheetName.equals(other$sheetName))
            return false;
        if (this.getColumnIndex() != other.getColumnIndex()) return false;
        final Object this$columnValue = this.getColumnValue();
        final Object other$columnValue = other.getColumnValue();
        if (this$columnValue == null ? other$columnValue != null : !this$columnValue.equals(other$columnValue))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SheetTitleColumn;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result*59 plus its hash, with 43 for a null string; a fresh
        // instance with both strings null and index 0 gives ((1*59+43)*59+0)*59+43 = 355105.
        final int PRIME = 59;
        int result = 1;
        final Object $sheetName = this.getSheetName();
        result = result * PRIME + ($sheetName == null ? 43 : $sheetName.hashCode());
        result = result * PRIME + this.getColumnIndex();
        final Object $columnValue = this.getColumnValue();
        result = result * PRIME + ($columnValue == null ? 43 : $columnValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SheetTitleColumn(sheetName=" + this.getSheetName() + ", columnIndex=" + this.getColumnIndex() + ", columnValue=" + this.getColumnValue() + ")";
    }
}
