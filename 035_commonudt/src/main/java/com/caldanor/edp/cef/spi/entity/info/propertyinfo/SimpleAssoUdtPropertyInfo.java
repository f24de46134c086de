package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

/**
 * A property typed by a single-value association UDT, with the association.
 */
public class SimpleAssoUdtPropertyInfo extends SimpleUdtPropertyInfo {
	private final AssocationPropertyInfo associationInfo;

	public SimpleAssoUdtPropertyInfo(String udtConfigId, boolean enableStdTimeFormat, AssocationPropertyInfo associationInfo) {
		super(udtConfigId, enableStdTimeFormat);
		this.associationInfo = associationInfo;
	}

	public AssocationPropertyInfo getAssociationInfo() {
		return associationInfo;
	}
}
