package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

/**
 * A property typed by a UDT of several values.
 */
public class ComplexUdtPropertyInfo extends SimpleUdtPropertyInfo {
	public ComplexUdtPropertyInfo(String udtConfigId, boolean enableStdTimeFormat) {
		super(udtConfigId, enableStdTimeFormat);
	}
}
