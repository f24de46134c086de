/*
 * Describes a member of a structured type: its id, code, name, description, data type, boxed
 * required flag, generic default value, constraint and kind.
 */
package com.caldanor.edp.caf.cef.schema.element;

import com.caldanor.edp.caf.cef.schema.Extension;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public interface Property extends Extension {
	String getId();

	String getCode();

	String getName();

	String getDescription();

	DataType getPropertyType();

	Boolean isRequired();

	<T> T getDefaultValue();

	Constraint getConstraint();

	String getKind();
}
