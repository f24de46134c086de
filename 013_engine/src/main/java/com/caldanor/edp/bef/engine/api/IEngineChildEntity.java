package com.caldanor.edp.bef.engine.api;

/**
 * A child row of a business entity run from its metadata.
 */
public interface IEngineChildEntity {
	Object InvokeAction(String actionCode, Object... pars);
}
