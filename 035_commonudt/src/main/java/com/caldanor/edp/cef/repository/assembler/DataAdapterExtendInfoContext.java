package com.caldanor.edp.cef.repository.assembler;

/**
 * What an adaptor's extend info is built for: the config id it names.
 */
public class DataAdapterExtendInfoContext {
	private String configId;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}
}
