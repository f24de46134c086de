package com.caldanor.edp.pmf.pvm;

import java.util.List;

/** 
 作用域执行
*/
public interface IPvmScopeExecution extends IPvmExecution, IPvmVariableScope
{
	/** 
	 获取<see cref="PvmScope"/>实例
	*/
	PvmScope GetScope();

	/** 
	 子活动实例集合
	*/
	List<IPvmActivityInstance> GetChildActivityInstances();

	/** 
	 子流转实例集合
	*/
	List<IPvmTransitionInstance> GetChildTransitionInstances();
}
