/*
 * Turns an enumeration value into its text column value: an enum constant gives its name, and any
 * other value gives its toString text; null in gives null out.
 */
package com.caldanor.edp.cef.repository.typetransprocesser;

import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;

/**
 * Column value of an enumeration kept as text: the constant's name.
 */
public class Enum2VarcharProcesser implements ITypeTransProcesser {
	private static final Enum2VarcharProcesser instance = new Enum2VarcharProcesser();

	public static Enum2VarcharProcesser getInstacne() {
		return instance;
	}

	@Override
	public Object transType(Object value, boolean isNull) {
		if (isNull || value == null) {
			return null;
		}
		// name() ignores any toString override, so a stored constant matches its declared name.
		return value instanceof Enum ? ((Enum) value).name() : value.toString();
	}
}
