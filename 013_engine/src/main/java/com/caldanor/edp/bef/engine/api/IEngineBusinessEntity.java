package com.caldanor.edp.bef.engine.api;

/**
 * A root row of a business entity run from its metadata.
 */
public interface IEngineBusinessEntity {
	Object InvokeAction(String actionCode, Object... pars);
}
