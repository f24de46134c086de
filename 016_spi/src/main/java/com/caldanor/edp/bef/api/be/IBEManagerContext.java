package com.caldanor.edp.bef.api.be;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.api.rootManager.IRootManagerContext;

/**
 * Context of a business-entity manager: the manager itself and LCPs of other entities in the same
 * session.
 */
public interface IBEManagerContext extends IRootManagerContext {
	IBEManager getBEManager();

	IStandardLcp getLcp(String beType);

	ModelResInfo getModelResInfo();
}
