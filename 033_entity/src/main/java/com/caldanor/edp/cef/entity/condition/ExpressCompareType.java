package com.caldanor.edp.cef.entity.condition;

/**
 * Comparison of a filter condition; forValue/getValue use the declaration order.
 */
public enum ExpressCompareType {
	Equal,
	NotEqual,
	Greater,
	GreaterOrEqual,
	Less,
	LessOrEqual,
	Like,
	LikeStartWith,
	LikeEndWith,
	NotLike,
	NotLikeStartWith,
	NotLikeEndWith,
	Is,
	IsNot,
	In,
	NotIn;

	public int getValue() {
		return ordinal();
	}

	public static ExpressCompareType forValue(int value) {
		return values()[value];
	}
}
