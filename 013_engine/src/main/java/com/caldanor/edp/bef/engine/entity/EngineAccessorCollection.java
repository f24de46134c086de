/*
 * Gives the engine package its own accessor collection, handing the node and owning entity
 * accessor unchanged to the shared base class.
 */
package com.caldanor.edp.bef.engine.entity;

import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineAccessorCollection extends com.caldanor.edp.commonmodel.engine.core.data.EngineAccessorCollection {
    public EngineAccessorCollection(IGspCommonObject node, IEntityAccessor belongEntity) {
        super(node, belongEntity);
    }
}
