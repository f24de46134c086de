package com.caldanor.edp.cef.entity.accessor.entity;

import com.caldanor.edp.cef.entity.accessor.base.AccessorComparer;
import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.accessor.base.OnPropertyChangingListener;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.Util;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

/**
 * Listens to a root accessor and records its property changes and child additions and removals as
 * one ModifyChangeDetail of the root, with child changes nested by node code and row ID.
 */
public class AccessorChangeRecorder implements OnPropertyChangingListener, OnChildAddedListener, OnChildRemovedListener {
	private final ModifyChangeDetail change;

	public AccessorChangeRecorder(RootEntityAccessor root) {
		this.change = new ModifyChangeDetail(root.getID());
		root.addPropertyChangingListener(this);
		root.addItemAddedListener(this);
		root.addItemRemovedListener(this);
	}

	/** The changes recorded so far. */
	public ModifyChangeDetail getChange() {
		return change;
	}

	@Override
	public void OnPropertyChanging(IAccessor sender, String propertyName, Object oldValue, Object newValue, IAccessor root) {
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

	private void record(IEntityAccessor accessor, ModifyChangeDetail detail) {
		if (accessor instanceof IChildAccessor && ((IChildAccessor) accessor).getParent() != null) {
			recordInParent((IChildAccessor) accessor, detail);
		} else {
			Util.merge(change, detail);
		}
	}
}
