/*
 * Holds one retrieve option, whether multi-language values are enabled; false unless set.
 */
package com.caldanor.edp.cef.entity.condition;

/**
 * Options of a retrieve.
 */
public class RetrieveFilter {
	private boolean enableMultiLanguage;

	public boolean isEnableMultiLanguage() {
		return enableMultiLanguage;
	}

	public void setEnableMultiLanguage(boolean value) {
		enableMultiLanguage = value;
	}
}
