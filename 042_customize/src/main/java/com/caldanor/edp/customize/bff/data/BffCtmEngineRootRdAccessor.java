/*
 * Read-only counterpart of the root accessor, forwarding the common-object node and inner entity
 * data unchanged to CtmEngineRootReadonlyAccessor.
 */
package com.caldanor.edp.customize.bff.data;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.customization.data.CtmEngineRootReadonlyAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class BffCtmEngineRootRdAccessor extends CtmEngineRootReadonlyAccessor {
    public BffCtmEngineRootRdAccessor(IGspCommonObject voObject, IEntityData inner) {
        super(voObject, inner);
    }
}
