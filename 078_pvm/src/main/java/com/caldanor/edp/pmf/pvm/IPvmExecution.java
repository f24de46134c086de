package com.caldanor.edp.pmf.pvm;

/** 
 PVM执行接口
*/
public interface IPvmExecution
{
	/** 
	 执行Id
	*/
	String GetId();

	/** 
	 流程实例
	*/
	IPvmProcessInstance GetProcessInstance();

	/** 
	 流程定义
	*/
	PvmProcessDefinition GetProcessDefinition();

	/** 
	 执行父作用域
	*/
	IPvmScopeExecution GetParent();

	/** 
	 当前事件名称
	*/
	String GetEventName();

	/** 
	 事件源
	*/
	PvmElement GetEventSource();

	/** 
	 终止
	 
	 @param abortReason 终止说明
	*/
	void Abort(String abortReason);

	/**
	 * Counterpart of the abortReason passed to Abort.
	 */
	String GetAbortReason();

	/** 
	 是否已结束
	*/
	boolean IsEnded();

	/** 
	 是否已终止
	*/
	boolean IsAborted();

	/** 
	 是否处于活动状态
	*/
	boolean IsActive();

	/** 
	 处于非活动状态
	*/
	void Inactivate();
}
