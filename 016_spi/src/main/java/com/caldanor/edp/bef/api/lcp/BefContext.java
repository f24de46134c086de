/*
 * Keeps per-LCP state in two plain HashMaps with no synchronization; params is handed out as the
 * live map, while variables are reached only by name.
 */
package com.caldanor.edp.bef.api.lcp;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the calls on one LCP: the data-permission info, free parameters and
 * named variables.
 */
public class BefContext {
	/**
	 * BefContext starts with an empty AuthInfo rather than null, so getAuthInfo returns an
	 * instance until setAuthInfo is given null.
	 */
	private AuthInfo authInfo = new AuthInfo();
	private final Map<String, Object> params = new HashMap<>();
	private final Map<String, Object> variables = new HashMap<>();
	/**
	 * No setter is shown for this flag, so it stays false.
	 */
	private boolean enableTimeStampLastModifiedBy;

	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	public void setAuthInfo(AuthInfo value) {
		authInfo = value;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public Object getVariable(String name) {
		return variables.get(name);
	}

	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	public boolean isEnableTimeStampLastModifiedBy() {
		return enableTimeStampLastModifiedBy;
	}
}
