/*
 * A common structure built around a single root structured type.
 */
package com.caldanor.edp.caf.cef.schema.structure;

import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;

public interface Aggregate extends CommonStructure {
	StructuredType getRoot();
}
