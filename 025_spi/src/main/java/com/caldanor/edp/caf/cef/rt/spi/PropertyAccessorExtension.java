/*
 * Declares a contract to read and write named properties on a data instance, and to add, remove,
 * count and fetch children by index under a property name.
 */
package com.caldanor.edp.caf.cef.rt.spi;

import com.caldanor.edp.caf.cef.rt.api.CommonData;

public interface PropertyAccessorExtension {
	Object getPropValue(CommonData entity, String propName);
	void setPropValue(CommonData entity, String propName, Object propValue);

	void addChild(CommonData entity, String propName, Object child);

	void removeChild(CommonData entity, String propName, Object child);

	int getChildCount(CommonData entity, String propName);

	Object getChild(CommonData entity, String propName, int index);

	String getAccessType();
}
