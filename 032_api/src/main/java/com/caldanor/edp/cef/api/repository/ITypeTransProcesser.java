package com.caldanor.edp.cef.api.repository;

/**
 * Turns a property value into the value of its DB column.
 */
public interface ITypeTransProcesser {
	default Object transType(Object value) {
		return transType(value, false);
	}

	/** isNull: the whole value object is empty, so the column is null. */
	Object transType(Object value, boolean isNull);
}
