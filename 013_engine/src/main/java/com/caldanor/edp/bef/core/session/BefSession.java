package com.caldanor.edp.bef.core.session;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

/**
 * A business-entity session: the data of each business entity (by its type) that the LCPs of the
 * session read, change and save.
 */
public class BefSession {
	private final String id;
	private final Instant expiration;
	private final Map<String, BefSessionItem> items = new HashMap<>();

	public BefSession(String id, Instant expiration) {
		this.id = id;
		this.expiration = expiration;
	}

	public String getId() {
		return id;
	}

	public boolean isExpired() {
		return expiration != null && Instant.now().isAfter(expiration);
	}

	/** The data of the business entity of the type, made on first use. */
	public synchronized BefSessionItem getItem(String beType) {
		return items.computeIfAbsent(beType, type -> new BefSessionItem());
	}
}
