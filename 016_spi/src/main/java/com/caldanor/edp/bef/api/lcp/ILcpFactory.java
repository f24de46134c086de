package com.caldanor.edp.bef.api.lcp;

import com.caldanor.edp.commonmodel.api.ICMManager;

/**
 * Creates the local consumption point of a business entity, by its config id (BE type) or its
 * metadata id.
 */
public interface ILcpFactory {
	IStandardLcp createLcp(String configId);

	IStandardLcp createLcpByBEId(String beId);

	ICMManager createCMManager(String configId);
}
