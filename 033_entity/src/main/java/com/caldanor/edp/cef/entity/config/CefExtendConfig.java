package com.caldanor.edp.cef.entity.config;

/**
 * Config of an extension of a generated entity model, applied at its layer (1, 2, ...) above the
 * base manager.
 */
public class CefExtendConfig {
	private String id;
	private int extendLayer;
	private MgrConfig mgrConfig;

	public String getID() {
		return id;
	}

	public void setID(String value) {
		id = value;
	}

	public int getExtendLayer() {
		return extendLayer;
	}

	public void setExtendLayer(int value) {
		extendLayer = value;
	}

	public MgrConfig getMgrConfig() {
		return mgrConfig;
	}

	public void setMgrConfig(MgrConfig value) {
		mgrConfig = value;
	}
}
