package com.caldanor.edp.cef.api.repository;

import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * Reads the value stored in the DB column of a nested value object; isNull asks for the column
 * value of an empty value.
 */
public interface INullableNestedPersistenceValueReader extends INestedPersistenceValueReader {
	Object getPersistenceValue(ICefData data, boolean isNull);
}
