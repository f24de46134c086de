/*
 * Read-only counterpart of EngineAccessorCollection. Rows are loaded the same way, from the
 * parent's inner data under the node code. Each existing or newly created row is wrapped as an
 * EngineChildReadonlyAccessor, so no row reached through this collection accepts writes.
 */
package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.entity.accessor.entity.AccessorCollection;
import com.caldanor.edp.cef.entity.accessor.entity.AccessorReadonlyCollection;
import com.caldanor.edp.cef.entity.accessor.entity.IChildAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineAccessorReadonlyCollection extends AccessorReadonlyCollection {
	private final IGspCommonObject node;

	public EngineAccessorReadonlyCollection(IGspCommonObject node, IEntityAccessor belongEntity) {
		super(belongEntity);
		this.node = node;
		initialize();
	}

	private void initialize() {
		if (getParent() == null || getParent().getInnerData() == null) {
			return;
		}
		IEntityDataCollection datas = ((IEntityData)getParent().getInnerData()).getChilds().get(node.getCode());
		// No entry for this node's code in the parent's child map means there are no rows to wrap.
		if (datas == null) {
			return;
		}
		for (IEntityData item : datas) {
			innerAdd(new EngineChildReadonlyAccessor(this.node, item));
		}
	}

	public IChildAccessor createInstance() {
		EngineChildData data = new EngineChildData(this.node);
		if (getParent() != null) {
			// The new row still gets the parent's ID in its parent-key element, even though the
			// accessor around it is read-only.
			data.setParentID(getParent().getID());
		}
		return new EngineChildReadonlyAccessor(this.node, data);
	}

	protected AccessorCollection createNewObject() {
        return new EngineAccessorReadonlyCollection(this.node, null);
    }
}
