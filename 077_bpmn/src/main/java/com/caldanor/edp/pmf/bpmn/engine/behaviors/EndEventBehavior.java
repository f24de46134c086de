/*
 * Executing an end event just ends its activity instance and does nothing else.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;

/**
 * Implementation of EndEvent.
 */
public class EndEventBehavior extends EventBehavior {
	@Override
	public void ExecuteImpl(IPvmActivityInstance activityInstance
	) {
		activityInstance.End();
	}
}
