package com.caldanor.edp.pmf.pvm;

/** 
 可响应信号活动Behavior
*/
public interface ISignallablePvmActivityBehavior extends IPvmActivityBehavior
{
	/** 
	 响应信号
	 
	 @param activityInstance 活动实例
	 @param signalName 信号名称
	 @param signalData 信号数据
	*/
	void Signal(IPvmActivityInstance activityInstance, String signalName, Object signalData);
}
