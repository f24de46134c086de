/*
 * Gives each element object kind a fixed integer code, and forValue looks a code up in a static
 * map. Each constant fills the map from its constructor through the lazily creating getter. An
 * unregistered code such as 4 returns null.
 */
package com.caldanor.edp.svc.mapping.rule;

import java.util.HashMap;

/** 
 <summary>
 元素对象类型
 </summary>
*/
public enum ElementObjectType
{
	/** 
	 无
	*/
	None(0),

	/** 
	 关联
	*/
	Association(1),

	/** 
	 枚举
	*/
	Enum(2), 
	
	/**
	 * 动态属性
	 */
	DynamicProp(3);

	private static HashMap<Integer, ElementObjectType> mappings;
	private int intValue;
	ElementObjectType(int value)
	{
		this.intValue = value;
		this.getMappings().put(value, this);
	}
	private static synchronized HashMap<Integer, ElementObjectType> getMappings()
	{
		if (mappings == null)
		{
			mappings = new HashMap<Integer, ElementObjectType>();
		}
		return mappings;
	}
	public static ElementObjectType forValue(int value)
	{
		return getMappings().get(value);
	}
	public int getValue()
	{
		return this.intValue;
	}
}
