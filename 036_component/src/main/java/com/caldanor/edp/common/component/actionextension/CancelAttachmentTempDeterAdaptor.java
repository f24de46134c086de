/*
 * Wraps CancelAttachmentTempDeter behind IDetermination. It limits execution to added and modified
 * changes, and on execute it casts the context to IDeterminationContext and runs a new
 * determination for that change.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

/**
 * 取消临时附件的确定型动作设计器自适应器
 */
public class CancelAttachmentTempDeterAdaptor implements IDetermination {

    @Override
    public String getName() {
        return "CancelAttachmentTempDeterAdaptor";
    }

    @Override
    public boolean canExecute(IChangeDetail iChangeDetail) {
        // Runs only for added and modified rows, the two change types the determination handles.
        return iChangeDetail.getChangeType() == ChangeType.Added || iChangeDetail.getChangeType() == ChangeType.Modify;
    }

    @Override
    public void execute(ICefDeterminationContext iCefDeterminationContext, IChangeDetail iChangeDetail) {
        // A new instance is built for each call, so its rootId starts again from
        // RootId.getRootId() every time.
        new CancelAttachmentTempDeter((IDeterminationContext) iCefDeterminationContext,
                iChangeDetail).execute();
    }
}
