package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;

/**
 * Holds the activity instance an expression is evaluated against; it is null until set.
 */
public class ExpressionContext
{
	private IPvmActivityInstance privateCurrentActivityInstance;
	public final IPvmActivityInstance GetCurrentActivityInstance()
	{
		return privateCurrentActivityInstance;
	}
	public final void SetCurrentActivityInstance(IPvmActivityInstance value)
	{
		privateCurrentActivityInstance = value;
	}
}
