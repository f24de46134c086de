package com.caldanor.edp.udt.core.Udt;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjModelResInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;

/**
 * Model resource information of a UDT: service unit, resource metadata, root node, display key
 * and the resource information of its value object.
 */
public abstract class UdtMgrResInfoImpl extends CefValueObjModelResInfo {
	private final String currentSu;
	private final String resourceMetaId;
	private final String rootNodeCode;
	private final String displayValueKey;
	private CefValueObjResInfo valueObjResInfo;

	protected UdtMgrResInfoImpl(String currentSu, String resourceMetaId, String rootNodeCode, String displayValueKey) {
		this.currentSu = currentSu;
		this.resourceMetaId = resourceMetaId;
		this.rootNodeCode = rootNodeCode;
		this.displayValueKey = displayValueKey;
	}

	protected abstract CefValueObjResInfo getResourceInfo();

	/** The value object's resource information, built once. */
	public CefValueObjResInfo getValueObjResInfo() {
		if (valueObjResInfo == null) {
			valueObjResInfo = getResourceInfo();
		}
		return valueObjResInfo;
	}

	public String getCurrentSu() {
		return currentSu;
	}

	public String getResourceMetaId() {
		return resourceMetaId;
	}

	@Override
	public String getRootNodeCode() {
		return rootNodeCode;
	}

	@Override
	public CefValueObjResInfo getCustomResource(String nodeCode) {
		return rootNodeCode.equals(nodeCode) ? getValueObjResInfo() : null;
	}

	public String getDisplayValueKey() {
		return displayValueKey;
	}
}
