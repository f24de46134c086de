package com.caldanor.edp.cef.repository.typetransprocesser;

import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;

/**
 * Column value of a binary property: the bytes (text is taken as UTF-8).
 */
public class BinaryTransProcesser implements ITypeTransProcesser {
	private static final BinaryTransProcesser instance = new BinaryTransProcesser();

	public static BinaryTransProcesser getInstacne() {
		return instance;
	}

	@Override
	public Object transType(Object value, boolean isNull) {
		if (isNull || value == null) {
			return null;
		}
		return value instanceof byte[] ? value : value.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}
}
