package com.caldanor.edp.cef.api.repository;

import com.caldanor.edp.cef.api.manager.ICefDataTypeManager;
import com.caldanor.edp.cef.entity.entity.ICefData;

import java.util.Map;

/**
 * Persistence of a nested value object (UDT): its value as DB column values and back.
 */
public interface INestedRepository {
	ICefDataTypeManager getManager();

	/** Column values, keyed by property name, that store the value. */
	Map<String, Object> getPersistenceValues(ICefData data);

	/** Rebuilds the value from its column values. */
	ICefData readData(Map<String, Object> values);
}
