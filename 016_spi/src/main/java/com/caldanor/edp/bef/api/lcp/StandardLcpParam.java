package com.caldanor.edp.bef.api.lcp;

/**
 * Parameters an LCP hands to the extensions of its manager.
 */
public class StandardLcpParam {
	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String value) {
		sessionId = value;
	}
}
