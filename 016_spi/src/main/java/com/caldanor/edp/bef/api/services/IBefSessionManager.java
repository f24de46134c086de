package com.caldanor.edp.bef.api.services;

import java.time.Duration;

/**
 * Opens and closes the business-entity session of the current thread; the LCPs created within a
 * session share its data buffers.
 */
public interface IBefSessionManager {
	String createSession();

	/** A session that ends by itself when unused for the given time. */
	String createSession(Duration expiration);

	String getCurrentSessionId();

	void closeCurrentSession();
}
