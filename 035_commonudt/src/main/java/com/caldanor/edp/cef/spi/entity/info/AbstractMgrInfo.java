package com.caldanor.edp.cef.spi.entity.info;

/**
 * Where a generated manager's resources are: service unit, resource metadata, root node and the
 * display-name key.
 */
public abstract class AbstractMgrInfo {
	public abstract String getResourceMetaId();

	public abstract String getRootNodeCode();

	public abstract String getCurrentSU();

	public abstract String getDisplayValueKey();
}
