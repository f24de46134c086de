/*
 * Set operators that can join the two operands of a BinaryQueryExpression.
 */
package com.caldanor.edp.qdp.bql.dom.query;

public enum BinaryQueryExpressionType {
    Union,
    Except,
    Intersect
}
