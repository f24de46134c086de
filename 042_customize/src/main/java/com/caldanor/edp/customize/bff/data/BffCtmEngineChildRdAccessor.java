/*
 * Read-only counterpart of the child accessor: the constructor passes the common-object node and
 * entity data straight to CtmEngineChildReadonlyAccessor.
 */
package com.caldanor.edp.customize.bff.data;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.customization.data.CtmEngineChildReadonlyAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class BffCtmEngineChildRdAccessor extends CtmEngineChildReadonlyAccessor {
    public BffCtmEngineChildRdAccessor(IGspCommonObject voObject, IEntityData data) {
        super(voObject, data);
    }
}
