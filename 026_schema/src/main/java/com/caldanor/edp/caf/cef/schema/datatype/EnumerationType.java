/*
 * A structured type that also lists its enumeration items.
 */
package com.caldanor.edp.caf.cef.schema.datatype;

import java.util.List;

public interface EnumerationType extends StructuredType {
	List<EnumerationItem> getEnumerationItems();
}
