/*
 * Saves through the LCP and wraps the save in the VO's before and after steps only when a save
 * assembler exists, which FSAssemblerManager always provides.
 */
package com.caldanor.edp.bff.core.action.save;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bff.api.manager.assembler.IAssemblerManager;
import com.caldanor.edp.bff.api.manager.context.SaveContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;

/**
 * Saves the VO's changes: the BE saves them, between the VO's before- and after-save actions.
 */
public class SaveAction extends AbstractFSAction<VoidActionResult> {
    @Override
    protected void execute() {
        IAssemblerManager assemblerManager = getContext().getAssemblerManager();
        if (assemblerManager == null || assemblerManager.getSaveAssembler() == null) {
            getLcp().save();
            return;
        }
        SaveContext saveContext = new SaveContext();
        // One SaveContext is shared by both steps; if the save throws, doAfterSave does not run.
        assemblerManager.getSaveAssembler().doBeforeSave(getContext(), saveContext);
        getLcp().save();
        assemblerManager.getSaveAssembler().doAfterSave(getContext(), saveContext);
    }
}
