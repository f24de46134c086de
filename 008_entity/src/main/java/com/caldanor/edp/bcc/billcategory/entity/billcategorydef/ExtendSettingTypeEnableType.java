/*
 * Enable state for an extension setting item, each constant carrying an int code (Disable 0,
 * Enable 1, None 2) that forValue maps back to its constant.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef;

import java.util.HashMap;

public enum ExtendSettingTypeEnableType {
	Disable(0),
	Enable(1),
	None(2);
	
	private int intValue;
	private static HashMap<Integer, ExtendSettingTypeEnableType> mappings;
	private synchronized static HashMap<Integer, ExtendSettingTypeEnableType> getMappings()                  {
		if (mappings == null) {
			mappings = new HashMap<Integer, ExtendSettingTypeEnableType>();
		}
		return mappings;
	}

	private ExtendSettingTypeEnableType(int value)  {
		intValue = value;
		// Enum constants are constructed before static initializers run, so the map is created
		// lazily here rather than by a field initializer; forValue returns null for a code with no
		// constant.
		ExtendSettingTypeEnableType.getMappings().put(value, this);
	}

	public int getValue() {
		return intValue;
	}

	public static ExtendSettingTypeEnableType forValue(int value){
		return getMappings().get(value);
	}
}
