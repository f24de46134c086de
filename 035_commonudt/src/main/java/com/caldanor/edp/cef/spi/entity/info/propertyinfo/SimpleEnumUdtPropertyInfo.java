package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

/**
 * A property typed by a single-value enumeration UDT, with the enumeration's values.
 */
public class SimpleEnumUdtPropertyInfo extends SimpleUdtPropertyInfo {
	private EnumPropertyInfo enumInfo;

	public SimpleEnumUdtPropertyInfo(String udtConfigId, boolean enableStdTimeFormat) {
		super(udtConfigId, enableStdTimeFormat);
	}

	public EnumPropertyInfo getEnumInfo() {
		return enumInfo;
	}

	public void setEnumInfo(EnumPropertyInfo value) {
		enumInfo = value;
	}
}
