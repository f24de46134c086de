package com.caldanor.edp.bef.api.lcp;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the calls on one LCP: the data-permission info and free parameters.
 */
public class BefContext {
	private AuthInfo authInfo = new AuthInfo();
	private final Map<String, Object> params = new HashMap<>();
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

	public boolean isEnableTimeStampLastModifiedBy() {
		return enableTimeStampLastModifiedBy;
	}

	public void setEnableTimeStampLastModifiedBy(boolean value) {
		enableTimeStampLastModifiedBy = value;
	}
}
