package com.caldanor.edp.pmf.pvm;

import java.util.List;

/** 
 活动实例接口
*/
public interface IPvmActivityInstance extends IPvmScopeExecution
{
	/** 
	 活动定义元素
	*/
	PvmActivity GetActivity();

	/** 
	 前驱活动实例Id
	*/
	String GetPrecursorActivityInstanceId();

	/** 
	 前驱活动定义Id
	*/
	String GetPrecursorActivityDefinitionId();

	/** 
	 活动流入流转定义Id
	*/
	String GetIncomingTransitionDefinitionId();

	/** 
	 结束实例
	*/
	void End();

	/** 
	 执行子活动
	 
	 @param activity 子活动
	*/
	void ExecuteSubActivity(PvmActivity activity);

	/** 
	 创建子流程
	 
	 @param subProcess 子流程
	 @return 流程实例
	*/
	IPvmProcessInstance CreateSubProcessInstance(PvmProcessDefinition subProcess);

	/** 
	 子流程实例
	*/
	IPvmProcessInstance GetSubProcessInstance();

	/** 
	 信号通知
	 
	 @param signalName 信号名
	 @param signalData 信号数据
	*/
	void Signal(String signalName, Object signalData);

	/** 
	 通过
	 
	 @param transition 通过流转
	*/
	void Take(PvmTransition transition);

	/** 
	 通过
	 
	 @param transitions 通过流转集合
	*/
	void TakeAll(List<PvmTransition> transitions);

	/** 
	 节点上的变量作用域
	*/
	IPvmVariableScope GetActivityDefinitionVariableScope();
}
