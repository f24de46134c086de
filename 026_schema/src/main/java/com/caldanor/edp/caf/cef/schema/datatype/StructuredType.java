/*
 * A data type with an id, code, name, description, URI and a list of properties that describe its
 * members.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

import com.caldanor.edp.caf.cef.schema.element.Property;

import java.util.List;

public interface StructuredType extends DataType {
	String getId();

	String getCode();

	String getName();

	String getDescription();

	List<Property> getProperties();

	String getUri();
}
