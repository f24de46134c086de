/*
 * Catch events wait: execution does nothing, and any signal, regardless of name or data, leaves
 * the node via normal routing.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;

public abstract class IntermediateCatchEventActivityBehavior extends EventBehavior {
	@Override
	public void ExecuteImpl(IPvmActivityInstance pvmActivityInstance) {
	}

	@Override
	public void SignalImpl(IPvmActivityInstance activityInstance, String signalName, Object signalData) {
		this.Leave(activityInstance);
	}
}
