package com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls;

import com.caldanor.edp.cef.spi.entity.resourceInfo.EntityResInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Model resource information of an entity model: its service unit, resource metadata, metadata
 * and display key, and the resource information of its nodes, the first registered being the root.
 */
public class CefModelResInfoImpl extends ModelResInfo {
	private final String currentSu;
	private final String resMetaDataId;
	private final String metaDataId;
	private final String displayKey;
	private final Map<String, CefEntityResInfoImpl> entityResInfos = new LinkedHashMap<>();

	public CefModelResInfoImpl(String currentSu, String resMetaDataId, String metaDataId, String displayKey) {
		this.currentSu = currentSu;
		this.resMetaDataId = resMetaDataId;
		this.metaDataId = metaDataId;
		this.displayKey = displayKey;
	}

	/** The model is configured under its metadata id. */
	@Override
	public String getConfigId() {
		return metaDataId;
	}

	@Override
	public String getMetaDataId() {
		return metaDataId;
	}

	void addEntityResInfo(CefEntityResInfoImpl info) {
		entityResInfos.putIfAbsent(info.getEntityCode(), info);
	}

	@Override
	public EntityResInfo getCustomResource(String entityCode) {
		return entityResInfos.get(entityCode);
	}

	public String getRootNodeCode() {
		return entityResInfos.isEmpty() ? null : entityResInfos.keySet().iterator().next();
	}
}
