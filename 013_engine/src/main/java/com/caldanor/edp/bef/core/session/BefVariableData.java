/*
 * Stores a session's variable values by name; copy gives a separate map holding the same values.
 */
package com.caldanor.edp.bef.core.session;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.variable.api.data.IVariableData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Variables of a business entity within a session, by name.
 */
public class BefVariableData implements IVariableData {
	private final HashMap<String, Object> values = new HashMap<>();

	@Override
	public Object getValue(String propName) {
		return values.get(propName);
	}

	@Override
	public void setValue(String propName, Object value) {
		values.put(propName, value);
	}

	@Override
	public List<String> getPropertyNames() {
		// A new list on each call, in the map's hash order rather than the order the names were
		// set.
		return new ArrayList<>(values.keySet());
	}

	@Override
	public ICefData copySelf() {
		return copy();
	}

	@Override
	public ICefData copy() {
		BefVariableData copy = new BefVariableData();
		// Only the map is copied; the value objects are shared with the original.
		copy.values.putAll(values);
		return copy;
	}
}
