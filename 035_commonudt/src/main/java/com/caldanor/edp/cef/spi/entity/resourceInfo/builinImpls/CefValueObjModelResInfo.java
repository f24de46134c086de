package com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls;

import com.caldanor.edp.cef.spi.entity.resourceInfo.ValueObjModelResInfo;

/**
 * Model resource information of a value-object type: the resource information of its node.
 */
public abstract class CefValueObjModelResInfo extends ValueObjModelResInfo {
	public abstract String getRootNodeCode();

	/** The resource information of the node with this code; null for any other code. */
	public abstract CefValueObjResInfo getCustomResource(String nodeCode);
}
