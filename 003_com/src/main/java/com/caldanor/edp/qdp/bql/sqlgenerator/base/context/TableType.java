/*
 * Kind of a TableInfo; TableInfos.getAllQueryDerivedTables selects QueryDerivedTable entries.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.context;

public enum TableType {
    /**
     * 命名表引用
     */
    NamedTableReference,
    /**
     * 查询派生表
     */
    QueryDerivedTable
}
