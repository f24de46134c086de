/*
 * Holds the editable accessors for one child node of a parent accessor. On construction it wraps
 * every row stored under the node's code in the parent's inner data as an EngineChildAccessor. New
 * rows are created as EngineChildData whose parent key is the parent's ID.
 */
package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.entity.accessor.entity.AccessorCollection;
import com.caldanor.edp.cef.entity.accessor.entity.IChildAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineAccessorCollection extends AccessorCollection {

	private final IGspCommonObject node;

	public EngineAccessorCollection(final IGspCommonObject node, IEntityAccessor belongEntity) {
		super(belongEntity);
		this.node = node;
		initialize();
	}

	private void initialize() {
		// When getParent() is null or has no inner data, the collection stays empty;
		// createNewObject builds it that way by passing null.
		if (getParent() == null || getParent().getInnerData() == null) {
			return;
		}
		IEntityDataCollection datas = ((IEntityData)getParent().getInnerData()).getChilds().get(node.getCode());
		if (datas == null) {
			return;
		}
		for (IEntityData item : datas) {
			innerAdd(new EngineChildAccessor(this.node, item));
		}
	}

	public IChildAccessor createInstance() {
		EngineChildData data = new EngineChildData(this.node);
		if (getParent() != null) {
			// Linking the row to its owner sets the parent-key element of the new data; without a
			// parent that element stays unset.
			data.setParentID(getParent().getID());
		}
		return new EngineChildAccessor(this.node, data);
	}

    protected AccessorCollection createNewObject() {
        return new EngineAccessorCollection(this.node, null);
    }
}
