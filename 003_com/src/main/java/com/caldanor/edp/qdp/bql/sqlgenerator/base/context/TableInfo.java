/*
 * A mutable holder with plain getters and setters and no checks, so every field stays null until
 * its setter is called, and any value passed in, null included, is stored as given. Nothing here
 * ties the fields to one another, so which of them are filled for a given table type is decided by
 * the code that builds the record.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

/**
 * One table of a FROM clause as generation records it: a named BE object's table or a derived
 * table (subquery), with the alias it is known by.
 */
public class TableInfo {
    private String alias;
    private String tableName;
    private String beID;
    private String objectID;
    /**
     * Kept separately from the string fields, so a record can carry a type whose matching fields
     * are still null.
     */
    private TableType tableType;
    /**
     * Stored as a plain string with no format check; its name is used as it stands.
     */
    private String queryDerivedTable_QueryExpression_GUID;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getBeID() {
        return beID;
    }

    public void setBeID(String beID) {
        this.beID = beID;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public TableType getTableType() {
        return tableType;
    }

    public void setTableType(TableType tableType) {
        this.tableType = tableType;
    }

    public String getQueryDerivedTable_QueryExpression_GUID() {
        return queryDerivedTable_QueryExpression_GUID;
    }

    public void setQueryDerivedTable_QueryExpression_GUID(String queryDerivedTable_QueryExpression_GUID) {
        this.queryDerivedTable_QueryExpression_GUID = queryDerivedTable_QueryExpression_GUID;
    }
}
