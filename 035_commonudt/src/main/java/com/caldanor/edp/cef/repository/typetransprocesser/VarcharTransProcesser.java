/*
 * Turns a text property value into its column value, the value's toString text, with null for a
 * null value or a set null flag; one stateless instance is shared by all callers.
 */
package com.caldanor.edp.cef.repository.typetransprocesser;

import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;

/**
 * Column value of a text property: the value's text.
 */
public class VarcharTransProcesser implements ITypeTransProcesser {
	private static final VarcharTransProcesser instance = new VarcharTransProcesser();

	public static VarcharTransProcesser getInstacne() {
		return instance;
	}

	@Override
	public Object transType(Object value, boolean isNull) {
		if (isNull || value == null) {
			return null;
		}
		return value.toString();
	}
}
