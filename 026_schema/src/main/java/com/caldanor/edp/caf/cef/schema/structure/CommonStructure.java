/*
 * Describes a schema unit addressed by URI, with an id, code, name, description and kind, holding
 * its structured types and the other common structures it refers to.
 */
package com.caldanor.edp.caf.cef.schema.structure;

import com.caldanor.edp.caf.cef.schema.Extension;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;

import java.util.List;

public interface  CommonStructure extends Extension {
	String getId();
	String getCode();

	String getName();

	String getUri();

	String getDescription();

	List<StructuredType> getStructuredTypes();

	List<CommonStructure> getRefStructures();

	String getKind();
}
