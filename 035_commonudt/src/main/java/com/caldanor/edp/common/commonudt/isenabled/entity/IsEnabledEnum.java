/*
 * Two-state enabled flag whose constants carry integer values and can be looked up from them
 * through a static map.
 */
package com.caldanor.edp.common.commonudt.isenabled.entity;

import java.util.HashMap;

public enum IsEnabledEnum
{

	Disable(0),
	Enable(1);

	private Integer intValue;
	/**
	 * Has no initializer and is created lazily because the constants' constructors run before
	 * static initializers; an initializer would replace the filled map.
	 */
	private static HashMap<Integer, IsEnabledEnum> mappings;

	private static HashMap<Integer, IsEnabledEnum> getMappings()
	{
		if (mappings == null)
		{
			mappings = new HashMap<Integer, IsEnabledEnum>();
		}
		return mappings;
	}

	private IsEnabledEnum(int value)
	{
		intValue = value;
		IsEnabledEnum.getMappings().put(value, this);
	}

	public Integer getValue()
	{
		return intValue;
	}

	public static IsEnabledEnum forValue(Integer value)
	{

		// Unknown values such as 2, and null, throw a RuntimeException.
		if (!getMappings().containsKey(value)) {
			throw new RuntimeException("索引数组中不存在当前值：" + value);
		}
		else {
			return getMappings().get(value);
		}
	}




}
