package com.caldanor.edp.cef.repository.typetransprocesser;

import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;

/**
 * Column value of a boolean kept as a char column: "1" for true, "0" for false.
 */
public class Bool2CharProcesser implements ITypeTransProcesser {
	private static final Bool2CharProcesser instance = new Bool2CharProcesser();

	public static Bool2CharProcesser getInstacne() {
		return instance;
	}

	@Override
	public Object transType(Object value, boolean isNull) {
		if (isNull || value == null) {
			return null;
		}
		boolean flag = value instanceof Boolean ? (Boolean) value : "1".equals(value.toString()) || Boolean.parseBoolean(value.toString());
		return flag ? "1" : "0";
	}
}
