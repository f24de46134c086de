/*
 * Builds accessors over the entity's root node. Both methods cast the data to IEntityData and bind
 * it to the main object: one gives a writable accessor, the other a read-only one.
 */
package com.caldanor.edp.bef.engine.core.be;

import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.entity.EngineRootAccessor;
import com.caldanor.edp.bef.engine.entity.EngineRootReadonlyAccessor;
import com.caldanor.edp.cef.api.dataType.base.IAccessorCreator;
import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;

public class AccessorCreator implements IAccessorCreator {
    private GspBusinessEntity be;

    public AccessorCreator(GspBusinessEntity be) {
        this.be = be;
    }

    @Override
    public IAccessor createAccessor(ICefData data) {
        // Data that is not IEntityData fails here with ClassCastException.
        return new EngineRootAccessor(be.getMainObject(), (IEntityData) data);
    }

    @Override
    public IAccessor createReadonlyAccessor(ICefData data) {
        return new EngineRootReadonlyAccessor(be.getMainObject(), (IEntityData) data);
    }
}
