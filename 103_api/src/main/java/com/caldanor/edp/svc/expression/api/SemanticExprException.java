package com.caldanor.edp.svc.expression.api;

/**
 * It extends only Object, so it cannot be thrown or caught.
 */
public class SemanticExprException {
}
