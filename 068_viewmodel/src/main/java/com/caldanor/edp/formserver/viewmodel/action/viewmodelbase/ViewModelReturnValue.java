/*
 * Models a return value as a parameter with no name whose mode is always OUT; both setters discard
 * their argument, so the inherited fields go unused.
 */
package com.caldanor.edp.formserver.viewmodel.action.viewmodelbase;

import com.caldanor.edp.formserver.viewmodel.common.VMParameterMode;

/** 
 VM返回值
 
*/
public class ViewModelReturnValue extends ViewModelParameter
{
	/** 
	 名称
 
	 返回值没有名称
	 
	 @return 始终为null
	*/
	public String getParamName()
	{
		return null;
	}
	public void setParamName(String value)
	{

	}

	/** 
	 参数模式
 
	 返回值参数模式固定为OUT
	*/
	public VMParameterMode getMode()
	{
		return VMParameterMode.OUT;
	}
	public void setMode(VMParameterMode value)
	{
	}
}
