/*
 * Process definition created by BpmnModelParser under the process element id; its factory override
 * makes each new process instance a BpmnProcessInstance.
 */
package com.caldanor.edp.pmf.bpmn.engine;

import com.caldanor.edp.pmf.pvm.PvmProcessDefinition;
import com.caldanor.edp.pmf.pvm.PvmProcessInstance;

public class BpmnProcessDefinition extends PvmProcessDefinition
{
	public BpmnProcessDefinition(String processElementId)
	{
		super(processElementId);
	}

	@Override
	protected PvmProcessInstance NewProcessInstance(){
		return new BpmnProcessInstance();
	}
}
