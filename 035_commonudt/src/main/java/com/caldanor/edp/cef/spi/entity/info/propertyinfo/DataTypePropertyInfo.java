package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

import com.caldanor.edp.cef.entity.entity.FieldType;

/**
 * Resource information of one property of a data type: name, display key, checks, DB shape and
 * what it holds.
 */
public class DataTypePropertyInfo {
	private final String propertyName;
	private final String displayValueKey;
	private final boolean required;
	private final boolean enableRtrim;
	private final int length;
	private final int precision;
	private final FieldType fieldType;
	private final ObjectType objectType;
	private final BasePropertyInfo objectInfo;
	private final Object defaultValue;
	private final boolean isMultiLaguange;
	private final boolean bigNumber;

	public DataTypePropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length,
			int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, Object defaultValue) {
		this(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue, false);
	}

	public DataTypePropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length,
			int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, Object defaultValue,
			boolean isMultiLaguange) {
		this(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue,
				isMultiLaguange, false);
	}

	public DataTypePropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length,
			int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, Object defaultValue,
			boolean isMultiLaguange, boolean bigNumber) {
		this.propertyName = propertyName;
		this.displayValueKey = displayValueKey;
		this.required = required;
		this.enableRtrim = enableRtrim;
		this.length = length;
		this.precision = precision;
		this.fieldType = fieldType;
		this.objectType = objectType;
		this.objectInfo = objectInfo;
		this.defaultValue = defaultValue;
		this.isMultiLaguange = isMultiLaguange;
		this.bigNumber = bigNumber;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getDisplayValueKey() {
		return displayValueKey;
	}

	public boolean getRequired() {
		return required;
	}

	public boolean getEnableRtrim() {
		return enableRtrim;
	}

	public int getLength() {
		return length;
	}

	public int getPrecision() {
		return precision;
	}

	public FieldType getFieldType() {
		return fieldType;
	}

	public ObjectType getObjectType() {
		return objectType;
	}

	public BasePropertyInfo getObjectInfo() {
		return objectInfo;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public boolean getIsMultiLaguange() {
		return isMultiLaguange;
	}

	public boolean getBigNumber() {
		return bigNumber;
	}
}
