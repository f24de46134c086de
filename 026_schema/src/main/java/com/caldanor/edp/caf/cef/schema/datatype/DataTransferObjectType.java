/*
 * A data type for data transfer objects, exposing its kind string.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

public interface DataTransferObjectType extends DataType {

	String getKind();
}
