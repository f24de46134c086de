package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

/**
 * 二元bool运算符号
 */
public enum BooleanBinaryExpressionType {
    /**
     * 并且
     */
    And,
    /**
     * 或者
     */
    Or
}
