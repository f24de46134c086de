/*
 * Adds compensation handling to activity behaviors. The compensation-done signal is caught before
 * the general flow-node signal handling and sent to its own handler, and every other signal name
 * goes on to the base class.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.engine.SignalNameConstances;
import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;

/**
 * The basic implementation of common activity behavior.
 */
public abstract class ActivityBehavior extends FlowNodeBehavior {
	@Override
	public void SignalImpl(IPvmActivityInstance activityInstance, String signalName, Object signalData) {
		// The constant comes first in equals, so a null signalName passes through to super.
		if (SignalNameConstances.COMPENSATION_DONE.equals(signalName)) {
			SignalCompensationDone(activityInstance, signalData);
		} else {
			super.SignalImpl(activityInstance, signalName, signalData);
		}
	}

	private void SignalCompensationDone(IPvmActivityInstance activityInstance, Object signalData) {
		throw new BpmnException(BpmnExceptionCodes.BPMN_0019.name(), "ActivityBehavior.SignalCompensationDone", null, null);
	}
}
