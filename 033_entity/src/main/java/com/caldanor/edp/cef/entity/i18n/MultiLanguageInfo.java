/*
 * Holds one property's values keyed by language code.
 */
package com.caldanor.edp.cef.entity.i18n;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of one multi-language property, by language code.
 */
public class MultiLanguageInfo implements Cloneable {
	private String propName;
	private Map<String, Object> propValueMap = new HashMap<>();

	public String getPropName() {
		return propName;
	}

	public void setPropName(String value) {
		propName = value;
	}

	public Map<String, Object> getPropValueMap() {
		return propValueMap;
	}

	@Override
	public MultiLanguageInfo clone() {
		try {
			// Field copy is shallow, so the map is replaced next; the language values themselves
			// stay shared.
			MultiLanguageInfo result = (MultiLanguageInfo) super.clone();
			result.propValueMap = new HashMap<>(propValueMap);
			return result;
		} catch (CloneNotSupportedException e) {
			// Unreachable while the class implements Cloneable; wrapping keeps clone free of
			// checked exceptions.
			throw new RuntimeException(e);
		}
	}
}
