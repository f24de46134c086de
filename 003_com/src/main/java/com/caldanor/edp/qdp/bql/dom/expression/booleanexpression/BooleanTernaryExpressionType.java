package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

/**
 * 三元运算符号
 */
public enum BooleanTernaryExpressionType {
    /**
     * 在两者之间“between”
     */
    Between,
    /**
     * 不在两者之间“not between”
     */
    NotBetween
}
