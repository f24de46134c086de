package com.caldanor.edp.bef.core.be;

import com.caldanor.edp.bef.api.be.IBusinessEntity;

/**
 * Root row of a business entity.
 */
public abstract class BusinessEntity extends BENodeEntity implements IBusinessEntity {
	private String beType;

	protected BusinessEntity(String id) {
		super(id);
	}

	@Override
	public String getBEType() {
		return beType;
	}

	void setBEType(String value) {
		beType = value;
	}

	/** The entity keeps no version-control property. */
	@Override
	public String getVersionControlPropertyName() {
		return null;
	}
}
