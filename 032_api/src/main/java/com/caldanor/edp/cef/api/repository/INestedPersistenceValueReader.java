package com.caldanor.edp.cef.api.repository;

import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * Reads the value stored in the DB column of a nested value object.
 */
public interface INestedPersistenceValueReader {
	Object getPersistenceValue(ICefData data);
}
