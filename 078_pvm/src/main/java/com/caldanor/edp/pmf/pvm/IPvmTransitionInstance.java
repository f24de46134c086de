package com.caldanor.edp.pmf.pvm;

/** 
 流转实例接口
*/
public interface IPvmTransitionInstance extends IPvmExecution
{
	/** 
	 流转
	*/
	PvmTransition GetTransition();

	/** 
	 通过
	*/
	void Take();
}
