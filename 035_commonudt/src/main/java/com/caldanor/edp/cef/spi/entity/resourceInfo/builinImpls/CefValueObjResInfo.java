package com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls;

import com.caldanor.edp.cef.spi.entity.info.EntityInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;

/**
 * Resource information of a value-object type: its properties, registered by initColumns on first
 * use.
 */
public class CefValueObjResInfo {
	private final String displayValueKey;
	private final EntityInfo entityTypeInfo;
	private boolean initialized;

	protected CefValueObjResInfo(String entityCode, String displayValueKey) {
		this.displayValueKey = displayValueKey;
		this.entityTypeInfo = new EntityInfo(entityCode);
	}

	/** Registers the properties through addPropertyInfo; none by default. */
	protected void initColumns() {
	}

	protected void addPropertyInfo(DataTypePropertyInfo info) {
		entityTypeInfo.getPropertyInfos().put(info.getPropertyName(), info);
	}

	public String getEntityCode() {
		return entityTypeInfo.getEntityCode();
	}

	public String getDisplayValueKey() {
		return displayValueKey;
	}

	public EntityInfo getEntityTypeInfo() {
		if (!initialized) {
			initialized = true;
			initColumns();
		}
		return entityTypeInfo;
	}
}
