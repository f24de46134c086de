package com.caldanor.edp.caf.cef.schema.datatype;

import java.util.ArrayList;
import java.util.List;

/**
 * The type of a value of any kind; its kind is "Object" and it carries no extensions.
 */
public class ObjectType implements DataType {
	public static final String KIND = "Object";

	@Override
	public String getKind() {
		return KIND;
	}

	@Override
	public List<String> getExtensionKeys() {
		return new ArrayList<>();
	}

	@Override
	public <T> T getExtensionValue(String key, Class<T> type) {
		return null;
	}
}
