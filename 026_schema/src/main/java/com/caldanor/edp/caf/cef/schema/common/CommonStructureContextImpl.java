/*
 * Caches common structures in a HashMap keyed by URI and keeps the first structure registered for
 * each URI.
 */
package com.caldanor.edp.caf.cef.schema.common;

import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;

import java.util.HashMap;
import java.util.Map;

public class CommonStructureContextImpl implements CommonStructureContext {
	private Map<String, CommonStructure> cacheDict = new HashMap<>();

	@Override
	public void add(String uri, CommonStructure commonStructure) {
		// A repeated add for an existing URI is ignored, so later structures never replace the
		// first.
		if (cacheDict.containsKey(uri))
			return;
		cacheDict.put(uri, commonStructure);
	}

	@Override
	public CommonStructure get(String uri) {
		// Returns null for a URI that was never added.
		return cacheDict.get(uri);
	}
}
