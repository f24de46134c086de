package com.caldanor.edp.qdp.bql.parse.context;

/**
 * Context来源类型的枚举类
 */
public enum ContextCondition {
    /**
     * ParseContext's constructor always starts from Top.
     */
    Top, // 顶层语句
    QueryDerivedTable, // 衍生表，也就是子查询
    Subquery, // in和exists语句里的子查询
    BinaryQueryExceptFirst, // 二元查询语句中除第一个以外的查询
}
