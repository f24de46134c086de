/*
 * Manager-level assembler for modifying by condition. It stores the EntityFilter and the
 * ModifyChangeDetail passed to its constructor. Neither has a setter, so both stay fixed for the
 * assembler's lifetime. Subclasses read them through final getters that they cannot override.
 */
package com.caldanor.edp.bef.spi.action.assembler.modify;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;

public class ModifyByFilterMgrActionAssembler extends MgrActionAssembler {
    private ModifyChangeDetail changeDetail;
    private EntityFilter filter;

    protected final ModifyChangeDetail getChangeDetail() {
        return changeDetail;
    }

    protected final EntityFilter getFilter() {
        return filter;
    }

    public ModifyByFilterMgrActionAssembler(IBEManagerContext managerContext, EntityFilter filter, ModifyChangeDetail changeDetail) {
        super(managerContext);
        this.changeDetail = changeDetail;
        this.filter = filter;
    }
}
