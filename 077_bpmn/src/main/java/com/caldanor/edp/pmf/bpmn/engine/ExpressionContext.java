/*
 * Mutable holder for the activity instance an expression is evaluated against; null until set,
 * with no checks.
 */
package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;

public class ExpressionContext
{
	private IPvmActivityInstance currentActivityInstance;
	public final IPvmActivityInstance GetCurrentActivityInstance()
	{
		return currentActivityInstance;
	}
	public final void SetCurrentActivityInstance(IPvmActivityInstance value)
	{
		currentActivityInstance = value;
	}
}
