/*
 * Entity-level assembler, built on BEActionAssembler with an IBEContext, that holds one change
 * detail fixed at construction. Subclasses can only read it, through a final getter.
 */
package com.caldanor.edp.bef.spi.action.assembler.modify;

import com.caldanor.edp.bef.api.be.IBEContext;
import com.caldanor.edp.bef.spi.action.assembler.BEActionAssembler;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

public class ModifyActionAssembler extends BEActionAssembler {
    private IChangeDetail changeDetail;

    protected final IChangeDetail getChangeDetail() {
        return changeDetail;
    }

    public ModifyActionAssembler(IBEContext beContext, IChangeDetail changeDetail) {
        super(beContext);
        this.changeDetail = changeDetail;
    }
}
