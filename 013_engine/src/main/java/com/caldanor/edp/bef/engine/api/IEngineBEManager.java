package com.caldanor.edp.bef.engine.api;

/**
 * Manager of a business entity run from its metadata: runs the entity's custom actions by code.
 */
public interface IEngineBEManager {
	Object InvokeAction(String actionCode, Object... pars);
}
