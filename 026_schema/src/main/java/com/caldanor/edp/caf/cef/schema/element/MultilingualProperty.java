/*
 * A kind of property that adds no members beyond those of Property.
 */
package com.caldanor.edp.caf.cef.schema.element;

public interface MultilingualProperty extends Property {
	
}
