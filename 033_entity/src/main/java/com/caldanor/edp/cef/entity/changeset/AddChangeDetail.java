/*
 * Reads the row ID from the carried data on each getDataID call, so a later ID change on the data
 * shows through; null data makes getDataID throw.
 */
package com.caldanor.edp.cef.entity.changeset;

import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * A new row, carried as its data.
 */
public class AddChangeDetail implements IChangeDetail {
	private final IEntityData entityData;

	public AddChangeDetail(IEntityData entityData) {
		this.entityData = entityData;
	}

	public IEntityData getEntityData() {
		return entityData;
	}

	@Override
	public ChangeType getChangeType() {
		return ChangeType.Added;
	}

	@Override
	public String getDataID() {
		return entityData.getID();
	}
}
