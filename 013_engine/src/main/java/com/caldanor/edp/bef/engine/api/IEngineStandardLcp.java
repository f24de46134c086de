package com.caldanor.edp.bef.engine.api;

/**
 * LCP of a business entity run from its metadata: runs the entity's custom actions by code.
 */
public interface IEngineStandardLcp {
	Object InvokeAction(String actionCode, Object... pars);

	/** The custom action of the code, under the name the components call it by. */
	default Object executeCustomAction(String actionCode, Object... pars) {
		return InvokeAction(actionCode, pars);
	}
}
