/*
 * Lists the result types a function node can declare, including NotSpecified.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

public enum FunctionReturnType {
    NotSpecified,
    Int,
    Float,
    String
}
