/*
 * registListener must be called first: it binds the listener to the accessor and starts an empty
 * ModifyChangeDetail keyed by the accessor's ID. Each property change, child addition or child
 * removal produces a small detail for the row it touches. record then climbs through the parents,
 * wrapping the detail at each level under the child's node code, until it reaches the registered
 * accessor, where Util.merge folds it into the accumulated change. getChange reports null while
 * nothing has been recorded.
 */
package com.caldanor.edp.cef.api.changeListener;

import com.caldanor.edp.cef.entity.accessor.base.AccessorComparer;
import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.accessor.base.OnPropertyChangingListener;
import com.caldanor.edp.cef.entity.accessor.entity.IChildAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.IRootAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.OnChildAddedListener;
import com.caldanor.edp.cef.entity.accessor.entity.OnChildRemovedListener;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.Util;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.Map;

/**
 * Listens to an entity accessor and records its property changes, and a root accessor's child
 * additions and removals, as one ModifyChangeDetail of the registered row, with child changes
 * nested by node code and row ID.
 */
public class EntityDataChangeListener implements OnPropertyChangingListener, OnChildAddedListener, OnChildRemovedListener {
	private IEntityAccessor accessor;
	private ModifyChangeDetail change;

	public static EntityDataChangeListener createInstance() {
		return new EntityDataChangeListener();
	}

	/** Starts recording the changes of the given accessor (a root or a child entity accessor). */
	public void registListener(ICefData data) {
		accessor = (IEntityAccessor) data;
		change = new ModifyChangeDetail(accessor.getID());
		accessor.addPropertyChangingListener(this);
		// Only a root accessor reports child additions and removals here; a registered child
		// accessor records property changes only.
		if (accessor instanceof IRootAccessor) {
			((IRootAccessor) accessor).addItemAddedListener(this);
			((IRootAccessor) accessor).addItemRemovedListener(this);
		}
	}

	/** The changes recorded so far, or null when nothing has changed. */
	public IChangeDetail getChange() {
		// Child change maps that exist but are all empty still count as no change.
		if (change.getPropertyChanges().isEmpty() && change.getChildChanges().values().stream().allMatch(Map::isEmpty)) {
			return null;
		}
		return change;
	}

	@Override
	public void OnPropertyChanging(IAccessor sender, String propertyName, Object oldValue, Object newValue, IAccessor root) {
		// Setting a property to an equal value, as judged by AccessorComparer, records nothing.
		if (AccessorComparer.equals(oldValue, newValue)) {
			return;
		}
		ModifyChangeDetail detail = new ModifyChangeDetail(((IEntityData) sender).getID());
		detail.putItem(propertyName, newValue);
		record((IEntityAccessor) sender, detail);
	}

	@Override
	public void OnChildAdded(IChildAccessor sender, IEntityDataCollection collection, IRootAccessor root) {
		if (sender != null) {
			// A null sender is ignored; an added row is recorded as an AddChangeDetail of its
			// inner data, under its parent.
			recordInParent(sender, new AddChangeDetail((IEntityData) sender.getInnerData()));
		}
	}

	@Override
	public void OnChildRemoved(IChildAccessor sender, IEntityDataCollection collection, IRootAccessor root) {
		if (sender != null) {
			recordInParent(sender, new DeleteChangeDetail(sender.getID()));
		}
	}

	private void recordInParent(IChildAccessor child, IChangeDetail detail) {
		IEntityAccessor parent = child.getParent();
		ModifyChangeDetail parentDetail = new ModifyChangeDetail(parent.getID());
		parentDetail.addChildChangeSet(child.getNodeCode(), detail);
		record(parent, parentDetail);
	}

	private void record(IEntityAccessor sender, ModifyChangeDetail detail) {
		// Climbs until it reaches the registered accessor or a row without a parent. For example,
		// a property set on a grandchild row ends up as Modify(root){child node:
		// Modify(child){grandchild node: Modify(grandchild){name: value}}}, which is then merged
		// into change.
		if (sender != accessor && sender instanceof IChildAccessor && ((IChildAccessor) sender).getParent() != null) {
			recordInParent((IChildAccessor) sender, detail);
		} else {
			Util.merge(change, detail);
		}
	}
}
