/*
 * Enumerates the kinds of value an actual parameter can take, each with a fixed int code; every
 * constant registers itself in a shared map that forValue reads.
 */
package com.caldanor.edp.svc.mapping.rule;

public enum ActualParamValueType {
	/** 
	 默认
	 
	*/
	Default(0),
	/** 
	 系统变量
	 
	*/
	SysVariant(1),
	/** 
	 常量
	 
	*/
	Constant(2),
	/** 
	 当前行
	 
	*/
	CurrentRow(3),
	/** 
	 表达式
	 
	*/
	Expression(4);

	private int intValue;
	private static java.util.HashMap<Integer, ActualParamValueType> mappings;
	private synchronized static java.util.HashMap<Integer, ActualParamValueType> getMappings() {
		if (mappings == null) {
			mappings = new java.util.HashMap<Integer, ActualParamValueType>();
		}
		return mappings;
	}

	private ActualParamValueType(int value) {
		intValue = value;
		ActualParamValueType.getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * Returns null for a code no constant registered, for example 7.
	 */
	public static ActualParamValueType forValue(int value) {
		return getMappings().get(value);
	}
}
