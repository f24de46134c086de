/*
 * Gives each data type of an exchange element a fixed integer code, and forValue turns a code back
 * into its constant. Each constant registers itself from its constructor through the synchronized
 * getter, which creates the map on first use because the constants are built before the rest of
 * the static setup. An unknown code such as 8 returns null.
 */
package com.caldanor.edp.svc.mapping.rule;

import java.util.HashMap;

/** 
 <summary>
 数据交换要素的数据类型
 </summary>
*/
public enum ElementDataType
{
	/** 
	 字符
	*/
	String(0),

	/** 
	 文本
	*/
	Text(1),

	/** 
	 整数
	*/
	Integer(2),

	/** 
	 十进制数
	*/
	Decimal(3),

	/** 
	 布尔值
	*/
	Boolean(4),

	/** 
	 日期
	*/
	Date(5),

	/** 
	 日期时间
	*/
	DateTime(6),

	/** 
	 二进制
	*/
	Binary(7);

	private static HashMap<Integer, ElementDataType> mappings;
	private int intValue;
	ElementDataType(int value)
	{
		this.intValue = value;
		this.getMappings().put(value, this);
	}
	private static synchronized HashMap<Integer, ElementDataType> getMappings()
	{
		if (mappings == null)
		{
			mappings = new HashMap<Integer, ElementDataType>();
		}
		return mappings;
	}
	public static ElementDataType forValue(int value)
	{
		return getMappings().get(value);
	}
	public int getValue()
	{
		return this.intValue;
	}
}
