/*
 * Wraps a common-object node and its entity data as a child accessor; the constructor only
 * forwards both to CtmEngineChildAccessor, which supplies all behaviour.
 */
package com.caldanor.edp.customize.bff.data;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.customization.data.CtmEngineChildAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

/**
 * The Accessor Of Child BffObject
 */
public class BffCtmEngineChildAccessor extends CtmEngineChildAccessor {
    public BffCtmEngineChildAccessor(IGspCommonObject voObject, IEntityData data) {
        super(voObject, data);
    }

}
