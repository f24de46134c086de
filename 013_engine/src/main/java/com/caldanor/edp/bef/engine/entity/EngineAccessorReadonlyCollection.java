/*
 * Read-only counterpart of the engine accessor collection; the constructor only forwards the node
 * and owning entity accessor to the shared base class.
 */
package com.caldanor.edp.bef.engine.entity;

import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineAccessorReadonlyCollection extends com.caldanor.edp.commonmodel.engine.core.data.EngineAccessorReadonlyCollection {
    public EngineAccessorReadonlyCollection(IGspCommonObject node, IEntityAccessor belongEntity) {
        super(node, belongEntity);
    }
}
