/*
 * Keeps named values that the actions of one call pass to each other; setting a key again replaces
 * its value.
 */
package com.caldanor.edp.bef.core.be;

import com.caldanor.edp.bef.api.action.IBefCallContext;
import com.caldanor.edp.cef.api.RefObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Values shared by the actions of one call on a business entity.
 */
public class BefCallContext implements IBefCallContext {
	private final Map<String, Object> values = new HashMap<>();

	@Override
	public boolean containsKey(String key) {
		return values.containsKey(key);
	}

	@Override
	public Object getData(String key) {
		return values.get(key);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> boolean tryGetData(String key, RefObject<T> value) {
		// Checks the key rather than testing for null, so a key stored with null returns true and
		// sets argvalue to null; a missing key leaves argvalue untouched.
		if (!values.containsKey(key)) {
			return false;
		}
		value.argvalue = (T) values.get(key);
		return true;
	}

	@Override
	public void setData(String key, Object value) {
		values.put(key, value);
	}
}
