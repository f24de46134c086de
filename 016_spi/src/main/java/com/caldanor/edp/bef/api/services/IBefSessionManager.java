package com.caldanor.edp.bef.api.services;

/**
 * Opens and closes the business-entity session of the current thread; the LCPs created within a
 * session share its data buffers.
 */
public interface IBefSessionManager {
	String createSession();

	String getCurrentSessionId();

	void closeCurrentSession();
}
