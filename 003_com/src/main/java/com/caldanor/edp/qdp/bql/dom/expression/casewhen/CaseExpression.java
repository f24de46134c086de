/*
 * Holds the ELSE branch that both CASE node kinds share. It starts null and is read and replaced
 * only through its getter and setter.
 */
package com.caldanor.edp.qdp.bql.dom.expression.casewhen;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;

public abstract class CaseExpression extends ScalarExpression {
	@JsonProperty("ElseExpression")
	private ScalarExpression elseExpression = null;
	public ScalarExpression getElseExpression() {
		return elseExpression;
	}
	public void setElseExpression(ScalarExpression elseExpression) {
		this.elseExpression = elseExpression;
	}
}
