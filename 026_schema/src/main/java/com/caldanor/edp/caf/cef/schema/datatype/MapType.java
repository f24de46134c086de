/*
 * Describes a map data type by its key type and its value type.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

public interface MapType extends DataType {
	DataType getKeyType();

	DataType getValueType();
}
