/*
 * Enumerates the operators a BinaryExpression can carry: four arithmetic operators, modulus and
 * three bitwise operators.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

public enum BinaryExpressionType {
    /**
     * Addition (+).
     */
    Add,

    /**
     * 减法（-）
     */
    Subtract,

    /**
     * 乘法（*）
     */
    Multiply,

    /**
     * 除法（/）
     */
    Divide,

    /**
     * 取模（%）
     */
    Modulus,

    /**
     * 按位与（&）
     */
    BitwiseAnd,

    /**
     * 按位或（|）
     */
    BitwiseOr,

    /**
     * 按位异或（^）
     */
    BitwiseXor,


}
