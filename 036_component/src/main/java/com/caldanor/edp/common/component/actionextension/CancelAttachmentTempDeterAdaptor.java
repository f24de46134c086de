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
        // The name returned is the adaptor's own class name.
        return "CancelAttachmentTempDeterAdaptor";
    }

    @Override
    public boolean canExecute(IChangeDetail iChangeDetail) {
        // Runs only for deleted rows; Added and Modify changes never reach the determination
        // through this adaptor.
        return iChangeDetail.getChangeType() == ChangeType.Deleted;
    }

    @Override
    public void execute(ICefDeterminationContext iCefDeterminationContext, IChangeDetail iChangeDetail) {
        // The context must be an IDeterminationContext or the cast fails.
        new CancelAttachmentTempDeter((IDeterminationContext) iCefDeterminationContext,
                iChangeDetail).execute();
    }
}
