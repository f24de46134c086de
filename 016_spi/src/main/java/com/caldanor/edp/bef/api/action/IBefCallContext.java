package com.caldanor.edp.bef.api.action;

/**
 * Values shared by the actions of one call on a business entity.
 */
public interface IBefCallContext {
	boolean containsKey(String key);

	Object getData(String key);

	<T> T tryGetData(String key);

	void setData(String key, Object value);
}
