package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

/**
 * What a property holds besides a plain value.
 */
public enum ObjectType {
	Normal,
	Association,
	Enum,
	UDT,
	DynamicProp
}
