/*
 * Kinds of literal; IntegerLiteral, StringLiteral, NumericLiteral and NullLiteral each report one.
 */
package com.caldanor.edp.qdp.bql.dom.expression.valueexpression;

public enum LiteralType {
    Integer,
    String,
    Numeric,
    Null
}
