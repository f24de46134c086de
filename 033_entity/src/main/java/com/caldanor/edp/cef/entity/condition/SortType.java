/*
 * Ascending or descending order, numbered by position: Asc is 0, Desc 1.
 */
package com.caldanor.edp.cef.entity.condition;

/**
 * Sort direction.
 */
public enum SortType {
	Asc,
	Desc;

	public int getValue() {
		return ordinal();
	}

	public static SortType forValue(int value) {
		return values()[value];
	}
}
