/*
 * Subclasses the PVM activity instance so that the child activity and transition instances it
 * creates through its two factory overrides are the BPMN types.
 */
package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.pvm.PvmActivityInstance;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

public class BpmnActivityInstance extends PvmActivityInstance
{
	@Override
	protected PvmActivityInstance NewActivityInstance()
	{
		return new BpmnActivityInstance();
	}

	@Override
	protected PvmTransitionInstance NewTransitionInstance()
	{
		return new BpmnTransitionInstance();
	}
}
