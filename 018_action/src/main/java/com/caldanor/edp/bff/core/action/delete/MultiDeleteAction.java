/*
 * Deletes several records by id in the same way as the single delete. With no assembler manager,
 * it passes the whole id list to the LCP delete. Otherwise it runs the delete assembler's
 * multi-delete before, main and after hooks with one shared DeleteContext.
 */
package com.caldanor.edp.bff.core.action.delete;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bff.api.manager.context.DeleteContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;

import java.util.ArrayList;

public class MultiDeleteAction extends AbstractFSAction<VoidActionResult>
{
    //region fields
    //待删除数据标识集合
    private ArrayList<String> dataIds;
    //endregion

    public MultiDeleteAction(ArrayList<String> dataIds) {
        this.dataIds = dataIds;
    }

    @Override
    protected void execute() {
        if (this.getContext().getAssemblerManager() == null) {
            doDefaultDelete();
            return;
        }
        // The context carries the ids through setDataIds rather than setDataId, so hooks read them
        // as a collection. An empty list is passed on unchanged.
        DeleteContext deleteContext = new DeleteContext();
        deleteContext.setDataIds(dataIds);
        this.getContext().getAssemblerManager().getDeleteAssembler()
                .doBeforeMultiDelete(this.getContext(), deleteContext);

        this.getContext().getAssemblerManager().getDeleteAssembler()
                .doMultiDelete(this.getContext(), deleteContext);
        this.getContext().getAssemblerManager().getDeleteAssembler()
                .doAfterMultiDelete(this.getContext(), deleteContext);
    }

    private void doDefaultDelete() {
        getLcp().delete(this.dataIds);
    }
}
