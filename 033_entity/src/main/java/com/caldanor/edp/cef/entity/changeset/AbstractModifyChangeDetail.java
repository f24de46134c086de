/*
 * Base for modify details: the change type is fixed to Modify, and subclasses supply the row ID.
 * Values live in an insertion-ordered map, so putItem on an existing name replaces the value but
 * keeps its first position.
 */
package com.caldanor.edp.cef.entity.changeset;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Changed property values, by property name.
 */
public abstract class AbstractModifyChangeDetail implements IChangeDetail {
	private final Map<String, Object> propertyChanges = new LinkedHashMap<>();

	@Override
	public ChangeType getChangeType() {
		return ChangeType.Modify;
	}

	public Map<String, Object> getPropertyChanges() {
		return propertyChanges;
	}

	public Object getItem(String propName) {
		return propertyChanges.get(propName);
	}

	public void putItem(String propName, Object value) {
		propertyChanges.put(propName, value);
	}
}
