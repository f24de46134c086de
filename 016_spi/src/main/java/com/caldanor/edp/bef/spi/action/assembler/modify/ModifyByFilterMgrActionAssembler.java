package com.caldanor.edp.bef.spi.action.assembler.modify;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;

/**
 * Holds one filter and one ModifyChangeDetail that is applied to whatever the filter matches. Both
 * are the caller's objects, stored without copying.
 */
public class ModifyByFilterMgrActionAssembler extends MgrActionAssembler {
    private ModifyChangeDetail privateChangeDetail;
    private EntityFilter privateFilter;

    protected final ModifyChangeDetail getChangeDetail() {
        return privateChangeDetail;
    }

    protected final EntityFilter getFilter() {
        return privateFilter;
    }

    /**
     * The parameter order is filter then change detail, matching the factory method.
     */
    public ModifyByFilterMgrActionAssembler(IBEManagerContext managerContext, EntityFilter filter, ModifyChangeDetail changeDetail) {
        super(managerContext);
        privateChangeDetail = changeDetail;
        privateFilter = filter;
    }
}
