/*
 * Describes a collection data type by the data type of its elements.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

public interface CollectionType extends DataType {

	DataType getElementType();
}
