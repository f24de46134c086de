package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

/**
 * A property typed by a single-value association UDT.
 */
public class SimpleAssoUdtPropertyInfo extends SimpleUdtPropertyInfo {
	public SimpleAssoUdtPropertyInfo(String udtConfigId, boolean enableStdTimeFormat) {
		super(udtConfigId, enableStdTimeFormat);
	}
}
