package com.caldanor.edp.cef.entity.accessor.entity;

import com.caldanor.edp.cef.entity.accessor.base.ReadonlyDataException;
import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * Child collection of a read-only accessor: rows are filled in by innerAdd only, and adding,
 * removing or clearing throws ReadonlyDataException.
 */
public abstract class AccessorReadonlyCollection extends AccessorCollection {
	public AccessorReadonlyCollection(IEntityAccessor belongEntity) {
		super(belongEntity);
	}

	@Override
	public boolean getIsReadOnly() {
		return true;
	}

	@Override
	protected void beforeAdd(IEntityData item) {
		throw new ReadonlyDataException();
	}

	@Override
	protected void beforeRemove(IEntityData item) {
		throw new ReadonlyDataException();
	}

	@Override
	protected void beforeClear() {
		throw new ReadonlyDataException();
	}

	@Override
	public boolean remove(Object o) {
		throw new ReadonlyDataException();
	}
}
