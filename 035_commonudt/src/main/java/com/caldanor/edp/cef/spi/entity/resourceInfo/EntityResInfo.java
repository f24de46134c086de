package com.caldanor.edp.cef.spi.entity.resourceInfo;

/**
 * Resource information of one entity node: its code and the display names of its properties and
 * their values.
 */
public abstract class EntityResInfo {
	public abstract String getEntityCode();

	public abstract String getPropertyDispalyName(String propertyName);

	/** Display name of the enumeration value of the property. */
	public abstract String getEnumPropertyDispalyValue(String propertyName, String enumValue);

	/** Display name of the property that the association property brings in. */
	public abstract String getAssoRefPropertyDisplay(String propertyName, String refPropertyName);

	/** Display name of the enumeration value of the property that the association property brings in. */
	public abstract String getAssoRefEnumPropertyDisplayValue(String propertyName, String refPropertyName, String enumValue);
}
