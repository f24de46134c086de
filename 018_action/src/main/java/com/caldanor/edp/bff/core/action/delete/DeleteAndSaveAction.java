/*
 * Deletes a record by id and then saves, with both calls made through the BFF manager inside the
 * LCP's atomicallyInvoke callback.
 */
package com.caldanor.edp.bff.core.action.delete;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bff.spi.AbstractFSAction;

public class DeleteAndSaveAction extends AbstractFSAction<VoidActionResult>
{
    private String dataID;

    public DeleteAndSaveAction(String dataID) {
        this.dataID = dataID;
    }

    @Override
    protected void execute() {
        //数据库操作放到LCP层
        if (this.getContext().getLcp() != null) {
            // Delete must run before save inside the lambda so that the save writes the removal.
            this.getContext().getLcp().atomicallyInvoke(() -> {
                getContext().getBffManager().delete(dataID);
                getContext().getBffManager().save();
            });
        }
        else {
            // With no LCP the operation is refused with error GSP_ADP_BEF_0601 rather than falling
            // back to separate calls.
            throw new BefException("GSP_ADP_BEF_0601", "当前VO不支持删除并保存操作", null,
                    ExceptionLevel.Error);
        }
    }
}
