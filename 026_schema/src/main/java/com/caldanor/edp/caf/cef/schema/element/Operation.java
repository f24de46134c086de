/*
 * Describes an operation by its code, name, URI and description, plus its parameter list, return
 * data type, kind and extension values.
 */
package com.caldanor.edp.caf.cef.schema.element;

import com.caldanor.edp.caf.cef.schema.Extension;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

import java.util.List;

public interface Operation extends Extension {
	String getCode();

	String getName();

	String getUri();

	String getDescription();

	List<Parameter> getParameters();

	DataType getReturnType();

	String getKind();
}
