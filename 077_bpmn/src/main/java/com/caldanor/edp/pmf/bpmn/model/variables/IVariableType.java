package com.caldanor.edp.pmf.bpmn.model.variables;

/** 
 表示变量类型。
*/
public interface IVariableType
{
	/** 
	 获取变量类型名称。
	*/
	String GetTypeName();

	/** 
	 检查此类型是否能够保存指定对象。
	 
	 @param value 用来检查的对象。
	 @return 若此类型可以保存指定对象，返回“true”；否则返回“false”。
	*/

	boolean IsAbleToStore(Object value);

	/** 
	 设置变量值。将指定类型的对象序列化为文本。
	 
	 @param value 要设置的对象。请先使用<see cref="IsAbleToStore"/>方法检查
	 			能否保存该对象值。若不能保存，调用此方法会导致异常。
	 @param context 上下文参数。
	*/
	void SetValue(Object value, IValueFields context);

	/** 
	 获取变量值。将文本反序列化为指定类型的对象。
	 
	 @param context 上下文参数。
	 @return 反序列化后得到的对象。
	*/
	Object GetValue(IValueFields context);
}
