/*
 * Declares a registry of common structures, registered and looked up by URI.
 */
package com.caldanor.edp.caf.cef.schema.common;

import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;

public interface CommonStructureContext {
	CommonStructure get(String uri);

	void add(String uri, CommonStructure commonStructure);
}
