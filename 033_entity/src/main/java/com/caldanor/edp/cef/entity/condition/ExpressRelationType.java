package com.caldanor.edp.cef.entity.condition;

/**
 * How a filter condition joins the next one.
 */
public enum ExpressRelationType {
	Empty,
	And,
	Or;

	public int getValue() {
		return ordinal();
	}

	public static ExpressRelationType forValue(int value) {
		return values()[value];
	}
}
