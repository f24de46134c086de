/*
 * Wraps the root common-object node and its entity data as an accessor; the constructor forwards
 * both unchanged to CtmEngineRootAccessor.
 */
package com.caldanor.edp.customize.bff.data;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.customization.data.CtmEngineRootAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

/**
 * The Accessor Of Root BffObject
 */
public class BffCtmEngineRootAccessor extends CtmEngineRootAccessor {
    public BffCtmEngineRootAccessor(IGspCommonObject voObject, IEntityData inner) {
        super(voObject, inner);
    }
}
