/*
 * Lists the aggregation kinds a grouped field can use, each with a stable int code. The
 * constructors register the codes so that forValue maps a code back to its constant, or to null if
 * the code is unknown.
 */
package com.caldanor.edp.svc.mapping.rule;

public enum AggregateType
{
	/** 
	 求和
	 
	*/
	TYPE_GROUP_SUM(0),
	/** 
	 平均值
	 
	*/
	TYPE_GROUP_AVERAGE(1),
	/** 
	 最小值
	 
	*/
	TYPE_GROUP_MIN(2),
	/** 
	 最大值
	 
	*/
	TYPE_GROUP_MAX(3),
	/** 
	 第一条
	 
	*/
	TYPE_GROUP_FIRST(4),
	/** 
	 最后一条
	 
	*/
	TYPE_GROUP_LAST(5);

	private int intValue;
	private static java.util.HashMap<Integer, AggregateType> mappings;
	/**
	 * The map is created lazily because enum constructors run before static field initializers,
	 * and an initializer here would run later and replace the filled map.
	 */
	private synchronized static java.util.HashMap<Integer, AggregateType> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, AggregateType>();
		}
		return mappings;
	}

	private AggregateType(int value)
	{
		intValue = value;
		AggregateType.getMappings().put(value, this);
	}

	public int getValue()
	{
		return intValue;
	}

	public static AggregateType forValue(int value)
	{
		return getMappings().get(value);
	}
}
