/*
 * Evaluates a constant expression by returning the value stored on the expression itself, without
 * reading anything from the evaluation context.
 */
package com.caldanor.edp.pmf.bpmn.engine.impl;

import com.caldanor.edp.pmf.bpmn.engine.ExpressionContext;
import com.caldanor.edp.pmf.bpmn.engine.MexExpressionEvaluator;
import com.caldanor.edp.pmf.bpmn.model.mex.ConstantExpression;

public class ConstantExpressionEvaluator extends MexExpressionEvaluator<ConstantExpression>
{
	@Override
	protected Object EvaluateMexExpression(ExpressionContext context, ConstantExpression expression)
	{
		return expression.getValue();
	}
}
