package com.caldanor.edp.pmf.bpmn.model.variables;

/** 
 变量类型管理器接口
*/
public interface IVariableTypes
{
	/** 
	 向类型管理器中添加新的变量类型
	 
	 @param type 要添加的变量类型。
	 @return 当前类型管理器。
	*/
	IVariableTypes AddType(IVariableType type);

	/** 
	 向类型管理器中添加新的变量类型
	 
	 @param type 要添加的变量类型。
	 @param index 添加时类型的位置。
	                 若直接调用<see cref="IVariableTypes.AddType"/>方法时，
	                 该位置默认为<see cref="TypesList.Count"/>（即向末尾添加）
	 @return 当前类型管理器。
	*/
	IVariableTypes AddType(IVariableType type, int index);

	/** 
	 查找能够保存指定对象的变量类型。
	 
	 @param value 要寻找的变量类型能够保存的指定对象。
	 @return 符合条件的变量类型。
	*/
	IVariableType FindVariableType(Object value);

	/** 
	 获取变量类型的索引顺序
	 
	 @param type 每一个变量类型执行调用<see cref="IVariableType.IsAbleToStore"/>的
	                 方法时都有顺序，此参数即要获取顺序的变量类型。
	 @return 执行顺序。
	*/
	int GetTypeIndex(IVariableType type);
	/** 
	 获取变量类型的索引顺序
	 
	 @param typeName 变量类型名称。
	 @return 对应变量类型当前的位置。
	*/
	int GetTypeIndex(String typeName);

	/** 
	 获取指定类型名称的变量类型
	 
	 @param typeName 变量类型名称。
	 @return 变量类型。
	*/
	IVariableType GetVariableType(String typeName);

	/** 
	 删除变量类型
	 
	 @param type 要删除的变量类型。
	 @return Type Manager。
	*/
	IVariableTypes RemoveType(IVariableType type);
}
