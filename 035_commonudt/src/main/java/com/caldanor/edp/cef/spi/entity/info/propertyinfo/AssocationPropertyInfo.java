/*
 * Marks a property as an association. CefEntityResInfoImpl recognises an association by finding
 * this class as a property's objectInfo, then reads the referenced properties from
 * associationInfo.
 */
package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

import com.caldanor.edp.cef.spi.entity.AssociationInfo;

/**
 * An association property: its association and the class of its value.
 */
public class AssocationPropertyInfo extends BasePropertyInfo {
	private final AssociationInfo associationInfo;
	private final Class assoType;

	public AssocationPropertyInfo(AssociationInfo associationInfo, Class assoType) {
		this.associationInfo = associationInfo;
		this.assoType = assoType;
	}

	public AssociationInfo getAssociationInfo() {
		return associationInfo;
	}

	public Class getAssoType() {
		return assoType;
	}
}
