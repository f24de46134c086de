package com.caldanor.edp.cef.entity.changeset;

/**
 * One change of one data row: added, modified or deleted.
 */
public interface IChangeDetail {
	ChangeType getChangeType();

	/** ID of the changed row; null for a value object. */
	String getDataID();
}
