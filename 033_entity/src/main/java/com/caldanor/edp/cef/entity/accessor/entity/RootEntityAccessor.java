/*
 * Adds to the entity accessor two listener lists, one for child rows added and one for rows
 * removed, and fire methods that call every registered listener with the sender, the collection
 * and this root. Listeners run in registration order, duplicates are allowed, and each remove call
 * drops only the first match.
 */
package com.caldanor.edp.cef.entity.accessor.entity;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessor of a root row: it is its own root, and its child collections report added and removed
 * rows to it.
 */
public abstract class RootEntityAccessor extends EntityAccessor implements IRootAccessor {
	private final List<OnChildAddedListener> itemAddedListeners = new ArrayList<>();
	private final List<OnChildRemovedListener> itemRemovedListeners = new ArrayList<>();

	protected RootEntityAccessor(IEntityData data) {
		super(data);
	}

	@Override
	public void addItemAddedListener(OnChildAddedListener listener) {
		itemAddedListeners.add(listener);
	}

	@Override
	public void removeItemAddedListener(OnChildAddedListener listener) {
		itemAddedListeners.remove(listener);
	}

	@Override
	public void addItemRemovedListener(OnChildRemovedListener listener) {
		itemRemovedListeners.add(listener);
	}

	@Override
	public void removeItemRemovedListener(OnChildRemovedListener listener) {
		itemRemovedListeners.remove(listener);
	}

	public void fireChildAdded(IChildAccessor sender, IEntityDataCollection collection) {
		// Iterates a copy, in both fire methods, so a listener can add or remove listeners during
		// the event without a ConcurrentModificationException; such changes take effect from the
		// next event.
		for (OnChildAddedListener listener : new ArrayList<>(itemAddedListeners)) {
			listener.OnChildAdded(sender, collection, this);
		}
	}

	public void fireChildRemoved(IChildAccessor sender, IEntityDataCollection collection) {
		for (OnChildRemovedListener listener : new ArrayList<>(itemRemovedListeners)) {
			listener.OnChildRemoved(sender, collection, this);
		}
	}
}
