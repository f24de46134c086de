package com.caldanor.edp.cef.entity.changeset;

/**
 * Changed values of a value object, which has no ID of its own.
 */
public class ValueObjModifyChangeDetail extends AbstractModifyChangeDetail {
	@Override
	public String getDataID() {
		return null;
	}
}
