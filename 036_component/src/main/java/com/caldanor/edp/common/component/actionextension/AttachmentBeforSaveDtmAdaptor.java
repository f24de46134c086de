/*
 * Wraps AttachmentBeforSaveDetermination behind IDetermination. It accepts every change and, on
 * execute, casts the context to IDeterminationContext and runs a new determination built for that
 * change.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

/**
 * 上传附件的确定型动作设计时自适应器
 */
public class AttachmentBeforSaveDtmAdaptor implements IDetermination {

    @Override
    public String getName() {
        return "AttachmentBeforSaveDetermination";
    }

    @Override
    public boolean canExecute(IChangeDetail iChangeDetail) {
        // Every change type is accepted here; the determination itself ignores types other than
        // Added, Modify and Deleted.
        return true;
    }

    @Override
    public void execute(ICefDeterminationContext iCefDeterminationContext, IChangeDetail iChangeDetail) {
        new AttachmentBeforSaveDetermination((IDeterminationContext) iCefDeterminationContext, iChangeDetail).execute();
    }
}
