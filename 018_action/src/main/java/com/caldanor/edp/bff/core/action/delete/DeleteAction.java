/*
 * Deletes one record by id. With no assembler manager in the context, it calls the LCP delete
 * directly. Otherwise it fills a DeleteContext and runs the delete assembler's before, main and
 * after hooks in that order.
 */
package com.caldanor.edp.bff.core.action.delete;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bff.api.manager.context.DeleteContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;

public class DeleteAction extends AbstractFSAction<VoidActionResult>
{
    private String dataID;

    public DeleteAction(String dataID) {
        this.dataID = dataID;
    }

    @Override
    protected void execute() {
        if (this.getContext().getAssemblerManager() == null) {
            doDefaultDelete();
            return;
        }
        // The same DeleteContext instance goes to all three hooks, so a hook can leave data in it
        // for the later ones.
        DeleteContext deleteContext = new DeleteContext();
        deleteContext.setDataId(dataID);
        this.getContext().getAssemblerManager().getDeleteAssembler()
                .doBeforeDelete(this.getContext(), deleteContext);
        this.getContext().getAssemblerManager().getDeleteAssembler()
                .doDelete(this.getContext(), deleteContext);
        this.getContext().getAssemblerManager().getDeleteAssembler()
                .doAfterDelete(this.getContext(), deleteContext);
    }

    private void doDefaultDelete() {
        getLcp().delete(dataID);
    }
}
