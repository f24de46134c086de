/*
 * Turns an integer property value into an Integer column value, converting other numbers, enum
 * constants and numeric text; null in gives null out.
 */
package com.caldanor.edp.cef.repository.typetransprocesser;

import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;

/**
 * Column value of an integer property (an Integer; numbers and numeric text are converted).
 */
public class IntTransProcesser implements ITypeTransProcesser {
	private static final IntTransProcesser instance = new IntTransProcesser();

	public static IntTransProcesser getInstacne() {
		return instance;
	}

	@Override
	public Object transType(Object value, boolean isNull) {
		if (isNull || value == null) {
			return null;
		}
		if (value instanceof Integer) {
			return value;
		}
		if (value instanceof Number) {
			// intValue drops any fraction: a Double 2.9 or a BigDecimal 2.9 both give 2.
			return ((Number) value).intValue();
		}
		if (value instanceof Enum) {
			// An enum is stored by its position, so the second declared constant gives 1.
			return ((Enum) value).ordinal();
		}
		// Trimmed text is parsed as a whole number: " 42 " gives 42, while "4.2" throws
		// NumberFormatException.
		return java.lang.Integer.valueOf(value.toString().trim());
	}
}
