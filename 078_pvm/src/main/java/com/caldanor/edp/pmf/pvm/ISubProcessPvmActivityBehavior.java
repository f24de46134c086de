package com.caldanor.edp.pmf.pvm;

/** 
 子流程活动Behavior
*/
public interface ISubProcessPvmActivityBehavior extends IPvmActivityBehavior
{
	/** 
	 子流程完成中的通知
	 
	 @param activityInstance 活动实例
	 @param subProcessInstance 子流程实例
	*/
	void Completing(IPvmActivityInstance activityInstance, IPvmProcessInstance subProcessInstance);

	/** 
	 子流程完成的通知
	 
	 @param activityInstance 活动实例
	*/
	void Completed(IPvmActivityInstance activityInstance);
}
