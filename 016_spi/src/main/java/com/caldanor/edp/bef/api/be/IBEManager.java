package com.caldanor.edp.bef.api.be;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;

/**
 * Manager of one business entity within the session: an LCP together with the entity's runtime
 * pieces.
 */
public interface IBEManager extends IStandardLcp {
	String getBEType();

	IBEManagerContext getBEManagerContext();
}
