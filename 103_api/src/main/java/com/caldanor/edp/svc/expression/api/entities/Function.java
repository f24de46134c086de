package com.caldanor.edp.svc.expression.api.entities;

/**
 * An expression function, as listed by ExprRpc.getFuncs and kept in the context's extension
 * functions.
 */
public class Function {
}
