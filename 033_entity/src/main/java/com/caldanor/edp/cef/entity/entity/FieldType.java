package com.caldanor.edp.cef.entity.entity;

/**
 * Data type of a property.
 */
public enum FieldType {
	String,
	Text,
	Integer,
	Decimal,
	Boolean,
	Date,
	DateTime,
	Binary,
	Udt
}
