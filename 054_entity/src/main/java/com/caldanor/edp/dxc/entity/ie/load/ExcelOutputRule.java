/*
 * Describes how one table is laid out in a spreadsheet: an optional title row with its text, an
 * optional column-name row, and the first row and column of data. LoadServiceRule keeps a list of
 * these. tableObjCode is a plain string and is not checked here.
 */
package com.caldanor.edp.dxc.entity.ie.load;

import lombok.Data;

@Data
public class ExcelOutputRule {

    private String tableObjCode;
    /**
     * This flag is set separately from titleRow and titleContent, and nothing here ties them
     * together. Until they are assigned, the int fields are 0 and the string fields are null.
     */
    private boolean containTitle;
    private String titleContent;
    private int titleRow;
    private boolean containColumnName;
    private int columnNameRow;
    private int dataFirstRow;
    private int dataFirstCol;

    public String getTableObjCode() {
        return tableObjCode;
    }

    public boolean isContainTitle() {
        return containTitle;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public int getTitleRow() {
        return titleRow;
    }

    public boolean isContainColumnName() {
        return containColumnName;
    }

    public int getColumnNameRow() {
        return columnNameRow;
    }

    public int getDataFirstRow() {
        return dataFirstRow;
    }

    public int getDataFirstCol() {
        return dataFirstCol;
    }

    public void setTableObjCode(String tableObjCode) {
        this.tableObjCode = tableObjCode;
    }

    public void setContainTitle(boolean containTitle) {
        this.containTitle = containTitle;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public void setTitleRow(int titleRow) {
        this.titleRow = titleRow;
    }

    public void setContainColumnName(boolean containColumnName) {
        this.containColumnName = containColumnName;
    }

    public void setColumnNameRow(int columnNameRow) {
        this.columnNameRow = columnNameRow;
    }

    public void setDataFirstRow(int dataFirstRow) {
        this.dataFirstRow = dataFirstRow;
    }

    public void setDataFirstCol(int dataFirstCol) {
        this.dataFirstCol = dataFirstCol;
    }
}
