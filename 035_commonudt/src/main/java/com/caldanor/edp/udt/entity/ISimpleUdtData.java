package com.caldanor.edp.udt.entity;

/**
 * Data of a simple user-defined data type: one value.
 */
public interface ISimpleUdtData<T> extends IUdtData {
	T getValue();

	void setValue(T value);
}
