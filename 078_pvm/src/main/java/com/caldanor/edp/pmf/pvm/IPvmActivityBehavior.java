package com.caldanor.edp.pmf.pvm;

/** 
 <see cref="PvmActivity"/>的Behavior接口规范
*/
public interface IPvmActivityBehavior
{
	/** 
	 执行
	 
	 @param activityInstance 活动实例
	*/
	void Execute(IPvmActivityInstance activityInstance);

	/** 
	 流入流转实例结束时的通知
	 
	 @param transitionFromSameLevel 流入流转实例
	*/
	void IncomingTransitionTryTake(IPvmTransitionInstance transitionFromSameLevel);
}
