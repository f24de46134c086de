package com.caldanor.edp.caf.cef.schema.datatype;

/**
 * One item of an enumeration type.
 */
public interface EnumerationItem {
	String getCode();

	String getValue();

	String getDescription();
}
