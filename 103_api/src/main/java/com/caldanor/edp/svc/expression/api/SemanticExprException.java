package com.caldanor.edp.svc.expression.api;

/**
 * Raised when a semantic expression cannot be evaluated.
 */
public class SemanticExprException extends RuntimeException {

	public SemanticExprException(String message, Throwable cause) {
		super(message, cause);
	}
}
