package com.caldanor.edp.bef.api.parameter.retrieve;

/**
 * Options of a retrieve.
 */
public class RetrieveParam {
	private boolean needLock;
	private boolean forceFromRepository;
	private RequestedBufferType cacheType = RequestedBufferType.CurrentData;

	public boolean getNeedLock() {
		return needLock;
	}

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
}
