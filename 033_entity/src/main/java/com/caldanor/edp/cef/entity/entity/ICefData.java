package com.caldanor.edp.cef.entity.entity;

import java.util.List;

/**
 * Data of an entity or value object: values by property name.
 */
public interface ICefData {
	Object getValue(String propName);

	void setValue(String propName, Object value);

	List<String> getPropertyNames();

	/** Copies this data without its child data. */
	ICefData copySelf();

	/** Copies this data with its child data. */
	ICefData copy();
}
