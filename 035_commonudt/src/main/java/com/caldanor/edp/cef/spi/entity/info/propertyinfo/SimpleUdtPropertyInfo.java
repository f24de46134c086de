package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

/**
 * A property typed by a single-value UDT: the UDT's config id.
 */
public class SimpleUdtPropertyInfo extends BasePropertyInfo {
	private final String udtConfigId;
	private final boolean enableStdTimeFormat;

	public SimpleUdtPropertyInfo(String udtConfigId, boolean enableStdTimeFormat) {
		this.udtConfigId = udtConfigId;
		this.enableStdTimeFormat = enableStdTimeFormat;
	}

	public String getUdtConfigId() {
		return udtConfigId;
	}

	public boolean getEnableStdTimeFormat() {
		return enableStdTimeFormat;
	}
}
