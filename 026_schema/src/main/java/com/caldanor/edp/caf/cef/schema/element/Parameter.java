/*
 * Describes an operation parameter: code, name, description, data type, boxed required flag,
 * untyped default value, constraint and kind.
 */
package com.caldanor.edp.caf.cef.schema.element;

import com.caldanor.edp.caf.cef.schema.Extension;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public interface Parameter extends Extension {
	String getCode();

	String getName();

	String getDescription();

	DataType getParameterType();

	Boolean isRequired();

	Object getDefaultValue();

	Constraint getConstraint();

	String getKind();
}
