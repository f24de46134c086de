package com.caldanor.edp.cef.entity.config;

/**
 * Runtime config of a generated entity model: its ID and its manager.
 */
public class CefConfig {
	private String id;
	private MgrConfig mgrConfig;

	public String getID() {
		return id;
	}

	public void setID(String value) {
		id = value;
	}

	public MgrConfig getMgrConfig() {
		return mgrConfig;
	}

	public void setMgrConfig(MgrConfig value) {
		mgrConfig = value;
	}
}
