package com.caldanor.edp.pmf.bpmn.model.variables;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 
 这个类是工作流默认提供的变量类型管理器
*/
public class DefaultVariableTypes implements IVariableTypes
{
	/**
	 * The lock is static, so adds on every instance of this manager are serialized against one
	 * another, not only per instance.
	 */
	private static Object locker = new Object();
	/**
	 * The order here is the probe order of FindVariableType: the first type whose IsAbleToStore
	 * accepts a value wins.
	 */
	private ArrayList<IVariableType> typesList = new ArrayList<IVariableType>();

	/**
	 * Keyed by GetTypeName, so one name maps to one type; kept in step with typesList.
	 */
	private Map<String, IVariableType> typesMap = new HashMap<String, IVariableType>();
	/**
	 * The index must lie in 0..size, or ArrayList.add throws IndexOutOfBoundsException.
	 */
	public final DefaultVariableTypes AddTypeImpl(IVariableType type, int index)
	{
		synchronized (locker)
		{
			if (type == null)
			{
				throw new BpmnException(BpmnExceptionCodes.BPMN_0071.name(), "type is null.", null, null);
			}

			String name = type.GetTypeName();

			IVariableType existType = null;
			if (typesMap.containsKey(name) && (existType = typesMap.get(name)) == existType)
			{
				// Re-adding a name with the same class changes nothing and keeps the first
				// position; a different class under that name is rejected.
				if (type.getClass() != existType.getClass())
				{
					throw new BpmnException(BpmnExceptionCodes.BPMN_0072.name()
							, "已经存在名称为 %1$s 的变量类型。", new String[]{name}, null);
				}

				return this;
			}

			typesList.add(index, type);
			typesMap.put(name, type);
		}
		return this;
	}

	/** 
	 向类型管理器中添加新的变量类型
	 
	 @param type 要添加的变量类型
	 @return 当前类型管理器。
	*/
	public final IVariableTypes AddType(IVariableType type)
	{
		// Appends, so the new type is probed last.
		return AddTypeImpl(type, typesList.size());
	}

	/** 
	 向类型管理器中添加新的变量类型
	 
	 @param type 要添加的变量类型
	 @param index 添加时类型的位置。
	                 若直接调用<see cref="IVariableTypes.AddType"/>方法时，
	                 该位置默认为<see cref="TypesList.Count"/>（即向末尾添加）
	 @return 当前类型管理器。
	*/
	public final IVariableTypes AddType(IVariableType type, int index)
	{
		return AddTypeImpl(type, index);
	}

	/** 
	 查找能够保存指定对象的变量类型。
	 
	 @param value 要寻找的变量类型能够保存的指定对象。
	 @return 符合条件的变量类型。
	*/
	public final IVariableType FindVariableType(Object value)
	{
		for (IVariableType type : typesList)
		{
			if (type.IsAbleToStore(value))
			{
				return type;
			}
		}

		// Reached when no registered type accepts the value, including when no types are
		// registered.
		throw new BpmnException(BpmnExceptionCodes.BPMN_0073.name(), "couldn't find a variable type that is able to serialize:%1$s", new String[]{value.toString()}, null);
	}

	/** 
	 获取变量类型的索引顺序
	 
	 @param type 每一个变量类型执行调用<see cref="IVariableType.IsAbleToStore"/>的
	                 方法时都有顺序，此参数即要获取顺序的变量类型。
	 @return 执行顺序。
	*/
	public final int GetTypeIndex(IVariableType type)
	{
		// Returns -1 when the type is not in the list.
		return typesList.indexOf(type);
	}

	/** 
	 获取变量类型的索引顺序
	 
	 @param typeName 变量类型名称。
	 @return 对应变量类型当前的位置。
	*/
	public final int GetTypeIndex(String typeName)
	{
		IVariableType type = typesMap.get(typeName);
		if (type != null)
		{
			return GetTypeIndex(type);
		}
		else
		{
			return -1;
		}
	}

	/** 
	 获取指定类型名称的变量类型
	 
	 @param typeName 变量类型名称。
	 @return 变量类型。
	*/
	public final IVariableType GetVariableType(String typeName)
	{
		return typesMap.get(typeName);
	}

	/** 
	 删除变量类型
	 
	 @param type 要删除的变量类型。
	 @return Type Manager。
	*/
	public final IVariableTypes RemoveType(IVariableType type)
	{
		// The type registered under this name is removed from both the map and the list.
		IVariableType existType = typesMap.remove(type.GetTypeName());
		typesList.remove(existType != null ? existType : type);

		return this;
	}
}
