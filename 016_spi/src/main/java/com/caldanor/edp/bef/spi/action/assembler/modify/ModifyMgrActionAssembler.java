/*
 * Manager-level counterpart of ModifyActionAssembler. It keeps one change detail, assigned in the
 * constructor even though the field is declared after it. Subclasses read the change detail
 * through a final getter.
 */
package com.caldanor.edp.bef.spi.action.assembler.modify;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

public class ModifyMgrActionAssembler extends MgrActionAssembler {
    public ModifyMgrActionAssembler(IBEManagerContext managerContext, IChangeDetail changeDetail) {
        super(managerContext);
        this.changeDetail = changeDetail;
    }

    private IChangeDetail changeDetail;

    protected final IChangeDetail getChangeDetail() {
        return changeDetail;
    }
}
