/*
 * Turns a decimal property value into a BigDecimal column value, passing BigDecimals through
 * unchanged and parsing the trimmed text of anything else; null in gives null out.
 */
package com.caldanor.edp.cef.repository.typetransprocesser;

import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;

/**
 * Column value of a decimal property (a BigDecimal).
 */
public class DecimalTransProcesser implements ITypeTransProcesser {
	private static final DecimalTransProcesser instance = new DecimalTransProcesser();

	public static DecimalTransProcesser getInstacne() {
		return instance;
	}

	@Override
	public Object transType(Object value, boolean isNull) {
		if (isNull || value == null) {
			return null;
		}
		if (value instanceof java.math.BigDecimal) {
			return value;
		}
		// Going through text keeps the digits as written, so a Double 0.1 gives exactly 0.1 and "
		// 1.50 " gives scale 2; non-numeric text throws NumberFormatException.
		return new java.math.BigDecimal(value.toString().trim());
	}
}
