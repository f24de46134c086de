package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

/**
 * 比较运算符类型
 */
public enum BooleanComparisonType {
    /**
     * 等于“=”
     */
    Equals,
    /**
     * 大于“＞”
     */
    GreaterThan,
    /**
     * 小于“＜”
     */
    LessThan,
    /**
     * 大于等于“＞=”
     */
    GreaterThanOrEqualTo,
    /**
     * 小于等于“＜=”
     */
    LessThanOrEqualTo,
    /**
     * 不等于“＜＞”
     */
    NotEqualToBrackets,
    /**
     * 不等于“!=”
     */
    NotEqualToExclamation,
    /**
     * 不小于“!＜”
     */
    NotLessThan,
    /**
     * 不大于“!＞”
     */
    NotGreaterThan,
    /**
     * 左联接
     */
    LeftOuterJoin,
    /**
     * 右联接
     */
    RightOuterJoin;
}
