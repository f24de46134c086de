/*
 * Lists the three single-operand operators that a UnaryExpression can apply.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

public enum UnaryExpressionType {
    Positive,//取正值（+）
    Negative,//取负值（-）
    BitwiseNot//按位取反
}
