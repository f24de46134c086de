package com.caldanor.edp.bef.api.be;

import com.caldanor.edp.cef.api.dataType.entity.ICefRootEntity;

/**
 * Root row of a business entity.
 */
public interface IBusinessEntity extends IBENodeEntity, ICefRootEntity {
	String getBEType();

	String getVersionControlPropertyName();
}
