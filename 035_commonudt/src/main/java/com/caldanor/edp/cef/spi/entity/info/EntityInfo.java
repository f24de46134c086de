/*
 * Holds an entity's code and its property infos keyed by property name. CefEntityResInfoImpl and
 * CefValueObjResInfo fill the map directly through getPropertyInfos.
 */
package com.caldanor.edp.cef.spi.entity.info;

import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Properties of an entity or value-object type, in declaration order.
 */
public class EntityInfo {
	private final String entityCode;
	private final Map<String, DataTypePropertyInfo> propertyInfos = new LinkedHashMap<>();

	/**
	 * Leaves the entity code null.
	 */
	protected EntityInfo() {
		this(null);
	}

	public EntityInfo(String entityCode) {
		this.entityCode = entityCode;
	}

	public String getEntityCode() {
		return entityCode;
	}

	public Map<String, DataTypePropertyInfo> getPropertyInfos() {
		return propertyInfos;
	}

	public DataTypePropertyInfo getPropertyInfo(String propertyName) {
		// Returns null for a name that was never added.
		return propertyInfos.get(propertyName);
	}
}
