/*
 * Holds an enumeration property's values in the order they were added, together with the Java enum
 * class that represents them. CefEntityResInfoImpl scans this list to map a value code to its
 * default name.
 */
package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

import com.caldanor.edp.cef.spi.entity.info.EnumValueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Values of an enumeration property and the Java enum that holds them.
 */
public class EnumPropertyInfo extends BasePropertyInfo {
	/**
	 * Duplicate codes are kept; a lookup by code stops at the first match.
	 */
	private final List<EnumValueInfo> enumValueInfos = new ArrayList<>();
	/**
	 * Stays null until setEnumType is called.
	 */
	private Class enumType;

	public void addEnumValueInfo(String displayValueKey, String enumCode, String defaultName, String stringIndex, int index) {
		enumValueInfos.add(new EnumValueInfo(displayValueKey, enumCode, defaultName, stringIndex, index));
	}

	public List<EnumValueInfo> getEnumValueInfos() {
		return enumValueInfos;
	}

	public Class getEnumType() {
		return enumType;
	}

	public void setEnumType(Class value) {
		enumType = value;
	}
}
