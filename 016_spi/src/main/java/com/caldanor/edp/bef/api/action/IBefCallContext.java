package com.caldanor.edp.bef.api.action;

import com.caldanor.edp.cef.api.RefObject;

/**
 * Values shared by the actions of one call on a business entity.
 */
public interface IBefCallContext {
	boolean containsKey(String key);

	Object getData(String key);

	/** Sets value to the value under the key; false when there is none. */
	<T> boolean tryGetData(String key, RefObject<T> value);

	void setData(String key, Object value);
}
