/*
 * Runs DeleteDetermination and then TreeBeforSaveDetermination on the same context and change
 * whenever an added or deleted change detail arrives. The context is cast to IDeterminationContext
 * for both, and modified changes are rejected by canExecute.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

public class ChildPathTreeAfterModifyDtmAdaptor implements IDetermination {

    @Override
    public String getName() {
        return "childPathTreeAfterMOdifyDtmAdaptor";
    }

    /**
     * 只需要本身的新增和删除事件
     */
    @Override
    public boolean canExecute(IChangeDetail iChangeDetail) {
        // The check is on the detail's class, not on its change type, so any other IChangeDetail
        // implementation is skipped.
        return iChangeDetail instanceof DeleteChangeDetail || iChangeDetail instanceof AddChangeDetail;
    }

    @Override
    public void execute(ICefDeterminationContext iCefDeterminationContext, IChangeDetail iChangeDetail) {
        // The two determinations run in this order, each built fresh; if the first one throws, the
        // second does not run.
        new DeleteDetermination((IDeterminationContext) iCefDeterminationContext
                , iChangeDetail).execute();
        new TreeBeforSaveDetermination((IDeterminationContext) iCefDeterminationContext
                , iChangeDetail).execute();
    }
}
