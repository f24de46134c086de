/*
 * Holds one enumeration value as immutable data: its display key, code, default name, and its text
 * and int indexes, all stored as given.
 */
package com.caldanor.edp.cef.spi.entity.info;

/**
 * One value of an enumeration property.
 */
public class EnumValueInfo {
	private final String displayValueKey;
	/**
	 * CefEntityResInfoImpl matches a requested value against this code to pick the default name.
	 */
	private final String enumCode;
	private final String defaultName;
	private final String stringIndex;
	private final int index;

	public EnumValueInfo(String displayValueKey, String enumCode, String defaultName, String stringIndex, int index) {
		this.displayValueKey = displayValueKey;
		this.enumCode = enumCode;
		this.defaultName = defaultName;
		this.stringIndex = stringIndex;
		this.index = index;
	}

	public String getDisplayValueKey() {
		return displayValueKey;
	}

	public String getEnumCode() {
		return enumCode;
	}

	public String getDefaultName() {
		return defaultName;
	}

	public String getStringIndex() {
		return stringIndex;
	}

	public int getIndex() {
		return index;
	}
}
