package com.caldanor.edp.pmf.pvm;

import java.util.Collection;
import java.util.Map;

/** 
 PVM变量作用域接口
*/
public interface IPvmVariableScope
{
	/** 
	 获取变量
	 
	 @param variableName 变量名
	*/
	Object GetVariable(String variableName);

	/** 
	 设置变量
	 
	 @param variableName 变量名
	 @param variableValue 变量值
	*/
	void SetVariable(String variableName, Object variableValue);

	/// <summary>
	/// 获取变量
	/// </summary>
	Map<String, Object> GetVariables();

	/** 
	 设置变量
	 
	 @param variableNameAndValueDic 变量名与值字典
	*/
	void SetVariables(Map<String, Object> variableNameAndValueDic);

	/** 
	 移除变量
	 
	 @param variableName 变量名
	*/
	void RemoveVariable(String variableName);

	/// <summary>
	/// 移除变量
	/// </summary>
	void RemoveVariables(Collection<String> variableNames);

	/**
	 * Use this where a null from GetVariable cannot tell a missing variable from one stored with a
	 * null value.
	 */
	boolean HasVariable(String variableName);
}
