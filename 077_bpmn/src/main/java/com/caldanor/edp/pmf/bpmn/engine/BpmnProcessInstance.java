/*
 * Process instance whose two factory overrides make the activity and transition instances it
 * creates the BPMN subclasses, matching BpmnActivityInstance.
 */
package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.pvm.PvmActivityInstance;
import com.caldanor.edp.pmf.pvm.PvmProcessInstance;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

public class BpmnProcessInstance extends PvmProcessInstance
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
