/*
 * Deleted change detail holding only the row ID fixed at construction; it carries none of the
 * row's values.
 */
package com.caldanor.edp.cef.entity.changeset;

/**
 * A removed row, carried as its ID.
 */
public class DeleteChangeDetail implements IChangeDetail {
	private final String dataId;

	public DeleteChangeDetail(String dataId) {
		this.dataId = dataId;
	}

	@Override
	public ChangeType getChangeType() {
		return ChangeType.Deleted;
	}

	@Override
	public String getDataID() {
		return dataId;
	}
}
