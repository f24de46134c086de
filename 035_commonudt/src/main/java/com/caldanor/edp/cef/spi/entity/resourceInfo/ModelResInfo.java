package com.caldanor.edp.cef.spi.entity.resourceInfo;

/**
 * Resource information of an entity model: its config and metadata ids, and the information of
 * each of its nodes.
 */
public abstract class ModelResInfo {
	public abstract String getConfigId();

	public abstract String getMetaDataId();

	public abstract EntityResInfo getCustomResource(String entityCode);
}
