/*
 * Plain bean that records where an associated element is already mapped. It holds the object and
 * element IDs plus the database table name, column name, table alias and table primary key. Unlike
 * AssoInfo and AssoPartInfo, these fields have no initializer, so each one stays null until it is
 * set.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

/**
 * 关联属性已映射的信息
 */
public class AssoLink {
    private String objectID;
    private String elementID;
    private String dbTableName;
    private String dbColumnName;
    private String dbTableAlias;
    private String dbTablePK;

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getElementID() {
        return elementID;
    }

    public void setElementID(String elementID) {
        this.elementID = elementID;
    }

    public String getDbTableName() {
        return dbTableName;
    }

    public void setDbTableName(String dbTableName) {
        this.dbTableName = dbTableName;
    }

    public String getDbColumnName() {
        return dbColumnName;
    }

    public void setDbColumnName(String dbColumnName) {
        this.dbColumnName = dbColumnName;
    }

    public String getDbTableAlias() {
        return dbTableAlias;
    }

    public void setDbTableAlias(String dbTableAlias) {
        this.dbTableAlias = dbTableAlias;
    }

    public String getDbTablePK() {
        return dbTablePK;
    }

    public void setDbTablePK(String dbTablePK) {
        this.dbTablePK = dbTablePK;
    }
}
