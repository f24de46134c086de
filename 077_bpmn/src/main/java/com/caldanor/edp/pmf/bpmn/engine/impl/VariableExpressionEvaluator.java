/*
 * Resolves a variable expression to the current runtime value of a model variable or parameter. A
 * current activity instance must be present in the context. The expression's source reference is
 * looked up as an id in the model, and the variable is then read by that element's name. The scope
 * it is read from depends on the expression's direction: the process instance for data inputs and
 * transition conditions, the activity instance for activity outputs, and the sub-process instance
 * for sub-process outputs.
 */
package com.caldanor.edp.pmf.bpmn.engine.impl;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.engine.ExpressionContext;
import com.caldanor.edp.pmf.bpmn.engine.MexExpressionEvaluator;
import com.caldanor.edp.pmf.bpmn.model.IHasIdElement;
import com.caldanor.edp.pmf.bpmn.model.IVariableElement;
import com.caldanor.edp.pmf.bpmn.model.mex.VariableExpression;
import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;

public class VariableExpressionEvaluator extends MexExpressionEvaluator<VariableExpression>
{
	@Override
	protected Object EvaluateMexExpression(ExpressionContext context, VariableExpression expression)
	{
		IPvmActivityInstance currentActivityInstance = context.GetCurrentActivityInstance();
		if (currentActivityInstance == null)
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0033.name(), "CurrentActivityInstance is null", null, null);
		}

		IHasIdElement hasIdElement = expression.getModel().GetHasIdElement(expression.getSourceRef());
		// An unknown source reference and an id that names an element which is not a variable
		// element both end in the BPMN_0034 error.
		IVariableElement variableElement = (hasIdElement instanceof IVariableElement) ? (IVariableElement)hasIdElement : null;
		if (variableElement == null)
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0034.name(), "找不到 id 为 %1$s 的变量或参数。", new String[]{expression.getSourceRef()}, null);
		}

		switch (expression.getDirection())
		{
			case ActivityDataInputAssociation:
			case SubProcessDataInputAssociation:
			case TransitionCondition:
				// Inputs and transition conditions read from the enclosing process instance, so a
				// variable with the same name on the activity instance is not consulted here.
				return currentActivityInstance.GetProcessInstance().GetVariable(variableElement.getName());
			case ActivityDataOutputAssociation:
				return currentActivityInstance.GetVariable(variableElement.getName());
			case SubProcessDataOutputAssociation:
				return currentActivityInstance.GetSubProcessInstance().GetVariable(variableElement.getName());
			// Any direction not listed above is rejected with BPMN_0035 instead of yielding null.
			default:
				throw new BpmnException(BpmnExceptionCodes.BPMN_0035.name(), "不支持的操作", null, null);
		}
	}
}
