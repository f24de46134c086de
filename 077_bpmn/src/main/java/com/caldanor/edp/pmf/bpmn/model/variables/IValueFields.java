/*
 * Carries a variable's serialized text, which variable types read and write.
 */
package com.caldanor.edp.pmf.bpmn.model.variables;

/** 
 表示变量的文本值
*/
public interface IValueFields
{
	/** 
	 获取或设置变量的文本值。
	*/
	String GetTextValue();
	void SetTextValue(String value);
}
