package com.caldanor.edp.cef.entity.condition;

/**
 * Whether a filter value is a literal or an expression.
 */
public enum ExpressValueType {
	Value,
	Expression;

	public int getValue() {
		return ordinal();
	}

	public static ExpressValueType forValue(int value) {
		return values()[value];
	}
}
