/*
 * Stores entity data in a LinkedHashMap keyed by item ID, so iteration follows first insertion and
 * a repeated ID replaces the earlier item in its place. String overloads act on IDs; Object
 * overloads pass strings on to them and otherwise match whole items.
 */
package com.caldanor.edp.cef.entity.entity;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Plain collection of entity data, kept in insertion order and keyed by ID.
 */
public class EntityDataCollection extends AbstractCollection<IEntityData> implements IEntityDataCollection {
	private final LinkedHashMap<String, IEntityData> dict = new LinkedHashMap<>();

	@Override
	public IEntityData getItem(String id) {
		return dict.get(id);
	}

	@Override
	public void setItem(String id, IEntityData item) {
		dict.put(id, item);
	}

	@Override
	public IEntityData tryGet(String id) {
		return dict.get(id);
	}

	@Override
	public boolean remove(String id) {
		return dict.remove(id) != null;
	}

	@Override
	public boolean contains(String id) {
		return dict.containsKey(id);
	}

	@Override
	public boolean add(IEntityData data) {
		// Keyed by the ID read now; changing it later leaves the item under the old key.
		dict.put(data.getID(), data);
		return true;
	}

	@Override
	public boolean remove(Object o) {
		if (o instanceof String) {
			return remove((String) o);
		}
		// Removes only when the item stored under its ID equals o.
		return o instanceof IEntityData && dict.remove(((IEntityData) o).getID(), o);
	}

	@Override
	public boolean contains(Object o) {
		if (o instanceof String) {
			return contains((String) o);
		}
		return o instanceof IEntityData && dict.containsValue(o);
	}

	@Override
	public Iterator<IEntityData> iterator() {
		return dict.values().iterator();
	}

	@Override
	public int size() {
		return dict.size();
	}

	@Override
	public void clear() {
		dict.clear();
	}
}
