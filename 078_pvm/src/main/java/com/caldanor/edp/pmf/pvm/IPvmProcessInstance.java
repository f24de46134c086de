package com.caldanor.edp.pmf.pvm;

/** 
 流程实例接口
*/
public interface IPvmProcessInstance extends IPvmScopeExecution
{
	/** 
	 开始
	*/
	void Start();

	/** 
	 开始活动实例Id
	*/
	String GetStartActivityInstanceId();

	/** 
	 开始活动定义Id
	*/
	String GetStartActivityDefinitionId();

	/** 
	 结束活动实例Id
	*/
	String GetEndActivityInstanceId();

	/** 
	 结束活动定义Id
	*/
	String GetEndActivityDefinitionId();
}
