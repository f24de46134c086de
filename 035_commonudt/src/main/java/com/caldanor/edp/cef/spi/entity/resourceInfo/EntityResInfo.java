package com.caldanor.edp.cef.spi.entity.resourceInfo;

/**
 * Resource information of one entity node: its code and the display names of its properties.
 */
public abstract class EntityResInfo {
	public abstract String getEntityCode();

	public abstract String getPropertyDispalyName(String propertyName);
}
