package com.caldanor.edp.pmf.pvm;

/** 
 复合活动Behavior接口规范
*/
public interface ICompositePvmActivityBehavior extends IPvmActivityBehavior
{
	/** 
	 最后一个Execution结束的通知
	 
	 @param activityInstance 活动实例
	*/
	void LastExecutionEnded(IPvmActivityInstance activityInstance);
}
