/*
 * Enable/disable states with integer codes 0 and 1. Each constant registers itself in a static
 * code-to-constant map from its constructor, and forValue looks codes up in that map.
 */
package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity;

public enum IsEnabledEnum
{
	Disable(0),
    Enable(1);

	private Integer intValue;
	/**
	 * Has no initializer and is created lazily in getMappings. Enum constants are built before
	 * other static fields are initialized, so an initializer would replace the map after the
	 * constants had filled it.
	 */
	private static java.util.HashMap<Integer, IsEnabledEnum> mappings;
	private static java.util.HashMap<Integer, IsEnabledEnum> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, IsEnabledEnum >();
		}
		return mappings;
	}
	private IsEnabledEnum(Integer value)
	{
		intValue = value;
		IsEnabledEnum.getMappings().put(value, this);
	}
	public Integer getValue()
	{
		return intValue;
	}
    /**
     * forValue(1) returns Enable, while an unknown code such as 2, or null, throws
     * RuntimeException.
     */
    public static IsEnabledEnum forValue(Integer value)
    {
        if (!getMappings().containsKey(value))
            throw new RuntimeException("索引数组中不存在当前值：" + value);
        return getMappings().get(value);
    }

}
