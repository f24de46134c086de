/*
 * Declares a contract that creates a new data instance for an entity type.
 */
package com.caldanor.edp.caf.cef.rt.spi;

import com.caldanor.edp.caf.cef.rt.api.CommonData;

public interface ObjectCreateExtension {
	CommonData newInstance(String entityType);
	String getCreatorType();
}
