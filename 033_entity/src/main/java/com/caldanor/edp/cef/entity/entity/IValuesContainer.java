package com.caldanor.edp.cef.entity.entity;

/**
 * Holder of values by name (e.g. a complex UDT value).
 */
public interface IValuesContainer {
	Object getValue(String propName);
}
