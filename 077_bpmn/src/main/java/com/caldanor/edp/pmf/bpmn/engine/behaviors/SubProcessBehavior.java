/*
 * Runs a subprocess as a composite activity: execution starts the child activity stored on the
 * subprocess under the parser's initial-activity property, failing with BPMN_0031 if that property
 * is absent or not a PvmActivity. The subprocess leaves, with output associations and gateway
 * routing, only when its last child execution ends. Signals are refused with BPMN_0032.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.pvm.ICompositePvmActivityBehavior;
import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;
import com.caldanor.edp.pmf.pvm.PvmActivity;

public class SubProcessBehavior extends ActivityBehavior
		implements ICompositePvmActivityBehavior {
	@Override
	public void ExecuteImpl(IPvmActivityInstance activityInstance) {
		var topLevelOfstartActivityObj = activityInstance.GetActivity().GetProperty("__bpmn_engine_BpmnModelParser_InitialActivity");
		var topLevelOfstartActivity = topLevelOfstartActivityObj instanceof PvmActivity ? (PvmActivity)topLevelOfstartActivityObj : null;

		if (topLevelOfstartActivity == null) {
			throw new BpmnException(BpmnExceptionCodes.BPMN_0031.name(), "startActivity is null",null,null);
		}

		activityInstance.ExecuteSubActivity(topLevelOfstartActivity);
	}

	/**
	 最后一个旗下子执行结束。表示子流程即将结束，这时候让其离开
	 * @param activityInstance 当前的活动实例
	 */
	@Override
	public void LastExecutionEnded(IPvmActivityInstance activityInstance) {
		Leave(activityInstance);
	}

	@Override
	public void SignalImpl(IPvmActivityInstance activityInstance, String signalName, Object signalData) {
		throw new BpmnException(BpmnExceptionCodes.BPMN_0032.name(), "SubProcess doesn't accept signal",null,null);
	}
}
