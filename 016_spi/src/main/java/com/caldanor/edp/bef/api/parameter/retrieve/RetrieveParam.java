package com.caldanor.edp.bef.api.parameter.retrieve;

import com.caldanor.edp.cef.entity.condition.RetrieveFilter;

/**
 * Options of a retrieve.
 */
public class RetrieveParam {
	private boolean needLock;
	private boolean forceFromRepository;
	private RequestedBufferType cacheType = RequestedBufferType.CurrentData;
	private RetrieveFilter retrieveFilter;

	public void setNeedLock(boolean value) {
		needLock = value;
	}

	public boolean getForceFromRepository() {
		return forceFromRepository;
	}

	public void setForceFromRepository(boolean value) {
		forceFromRepository = value;
	}

	public RequestedBufferType getCacheType() {
		return cacheType;
	}

	public void setCacheType(RequestedBufferType value) {
		cacheType = value;
	}

	public RetrieveFilter getRetrieveFilter() {
		return retrieveFilter;
	}

	public void setRetrieveFilter(RetrieveFilter value) {
		retrieveFilter = value;
	}
}
