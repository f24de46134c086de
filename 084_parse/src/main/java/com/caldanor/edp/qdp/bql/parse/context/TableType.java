package com.caldanor.edp.qdp.bql.parse.context;

/**
 * TableReference语句的Table类型的枚举类
 */
public enum TableType {
    /**
     * BE类型
     */
    NamedTableReference,
    /**
     * from子句的subquery子句
     */
    QueryDerivedTable
}
