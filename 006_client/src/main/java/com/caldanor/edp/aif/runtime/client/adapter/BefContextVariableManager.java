/*
 * Stores and reads one BefContentVariable in a BefContext under a fixed key.
 */
package com.caldanor.edp.aif.runtime.client.adapter;

import com.caldanor.edp.aif.runtime.BefContentVariable;
import com.caldanor.edp.bef.api.lcp.BefContext;

public class BefContextVariableManager {
	private static final String BEEVENTCONTEXTVARIABLENAME = "1D4E0481-1F9D-4760-A358-B7C4D0544195";

	public static final void SetVariable( BefContext context,  BefContentVariable variable) {
		context.setVariable(BEEVENTCONTEXTVARIABLENAME, variable);
	}

	public static final BefContentVariable GetVariable(  BefContext befContext) {
		Object obj = befContext.getVariable(BEEVENTCONTEXTVARIABLENAME);
		// Returns null when the key is absent or holds an object of another type, so callers must
		// check for null.
		return obj instanceof BefContentVariable ? (BefContentVariable) obj : null;
	}
}
