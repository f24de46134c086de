package com.caldanor.edp.qdp.api;

/**
 * Selects which FieldMap member supplies a result property's value.
 */
public enum FieldMapType {
    /**
     * 数据源字段 映射到 查询结果字段
     */
    Field,
    /**
     * 常量 映射到 查询结果字段
     */
    ConstValue,
    /**
     * 表达式 映射到 查询结果字段
     */
    Express
}
