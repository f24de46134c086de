/*
 * Holds one mutable ExprEvaluatorContext reference: the getter returns null until the setter
 * stores a value, and each later set replaces the previous reference.
 */
package com.caldanor.edp.svc.expression.api.spi;

import com.caldanor.edp.svc.expression.api.entities.ExprEvaluatorContext;

public class EvaluatorContextHolder {

	private ExprEvaluatorContext evaluatorContext;

	public ExprEvaluatorContext getEvaluatorContext() {
		return evaluatorContext;
	}
	public void setEvaluatorContext( ExprEvaluatorContext evaluatorContext) {
		this.evaluatorContext = evaluatorContext;
	}
}
