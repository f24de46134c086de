/*
 * Manager-level assembler for batch modification. It holds the caller's ArrayList reference
 * itself, without copying it. getChangeList returns that same list, so changes made through it are
 * visible to whoever created the assembler.
 */
package com.caldanor.edp.bef.spi.action.assembler.modify;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import java.util.ArrayList;

public class MultiModifyMgrActionAssembler extends MgrActionAssembler {
    private ArrayList<IChangeDetail> changeList;

    public MultiModifyMgrActionAssembler(IBEManagerContext managerContext, ArrayList<IChangeDetail> changeList) {
        super(managerContext);
        this.changeList = changeList;
    }

    protected final ArrayList<IChangeDetail> getChangeList() {
        return changeList;
    }
}
