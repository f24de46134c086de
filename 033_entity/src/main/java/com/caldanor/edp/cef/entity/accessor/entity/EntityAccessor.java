/*
 * Base for accessors over entity data. It hands the data to AccessorBase, narrows getInnerData to
 * IEntityData and reads the ID from the wrapped data. Node code, child collections and child
 * creation are left to subclasses.
 */
package com.caldanor.edp.cef.entity.accessor.entity;

import com.caldanor.edp.cef.entity.accessor.base.AccessorBase;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class EntityAccessor extends AccessorBase implements IEntityData
{

	protected EntityAccessor(IEntityData data)
	{
		super(data);
	}

	@Override
	public IEntityData getInnerData()
	{
		// Casts the value kept by the base class, so non-entity inner data causes a
		// ClassCastException here.
		return (IEntityData) super.getInnerData();
	}

	public void setInnerData(IEntityData value)
	{
		super.setInnerData(value);
	}

	@Override
	public String getID() {
		return getInnerData().getID();
	}

	public abstract String getNodeCode();

	@Override
	public abstract HashMap<String, IEntityDataCollection> getChilds();

	@Override
	public abstract ICefData createChild(String propertyName);


	@Override
	public void mergeChildData(String propertyName, ArrayList<IEntityData> data)
	{
		// Accessors always reject merging child data with a RuntimeException.
		throw new RuntimeException("Accessor不支持MergeChildData");
	}

	public abstract IEntityDataCollection createAndSetChildCollection(String name);
}
