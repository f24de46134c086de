package com.caldanor.edp.cef.entity.entity;

import java.util.Collection;

/**
 * Child rows of one node, keyed by their IDs.
 */
public interface IEntityDataCollection extends Collection<IEntityData> {
	IEntityData getItem(String id);

	void setItem(String id, IEntityData item);

	IEntityData tryGet(String id);

	boolean remove(String id);

	boolean contains(String id);
}
