/*
 * Supplies the THEN result that both WHEN clause kinds share, as an AbstractNode. Subclasses add
 * the condition or the match value. The result starts null and changes only through its setter.
 */
package com.caldanor.edp.qdp.bql.dom.expression.casewhen;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;

public abstract class WhenClause extends AbstractNode {
	@JsonProperty("ThenExpression")
	private ScalarExpression thenExpression = null;
	public ScalarExpression getThenExpression() {
		return thenExpression;
	}
	public void setThenExpression(ScalarExpression thenExpression) {
		this.thenExpression = thenExpression;
	}
}
