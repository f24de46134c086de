/*
 * A data type that reports which primitive kind it is.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

public interface PrimitiveType extends DataType {

	PrimitiveTypeKind getPrimitiveTypeKind();
}
