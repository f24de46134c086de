package com.caldanor.edp.pmf.pvm;

/** 
 PVM执行监听器
*/
public interface IPvmExecutionListener
{
	/** 
	 通知
	 
	 @param execution PVM执行实例
	*/
	void Notify(IPvmExecution execution);
}
