/*
 * Records one column of a derived table's select list: the table prefix it came from, the source
 * entity and property IDs, the column's alias and the last identifier of its T-SQL form, all
 * defaulting to empty strings. BaseContext keeps a list of these for each query scope.
 */
package com.caldanor.edp.qdp.bql.parse.context;

public class QueryDerivedTableColumnInfo {
    private String tablePrefix = "";

    public String getTablePrefix() {
        return tablePrefix;
    }

    public void setTablePrefix(String tablePrefix) {
        this.tablePrefix = tablePrefix;
    }

    private String entitySourceID = "";

    public String getEntitySourceID() {
        return entitySourceID;
    }

    public void setEntitySourceID(String entitySourceID) {
        this.entitySourceID = entitySourceID;
    }

    private String propertySourceID = "";

    public String getPropertySourceID() {
        return propertySourceID;
    }

    public void setPropertySourceID(String propertySourceID) {
        this.propertySourceID = propertySourceID;
    }

    private String columnAlias = "";

    public String getColumnAlias() {
        return columnAlias;
    }

    public void setColumnAlias(String columnAlias) {
        this.columnAlias = columnAlias;
    }

    private String tSqlLastIdentifier = "";

    public String getTSqlLastIdentifier() {
        return tSqlLastIdentifier;
    }

    public void setTSqlLastIdentifier(String tSqlLastIdentifier) {
        this.tSqlLastIdentifier = tSqlLastIdentifier;
    }

}
