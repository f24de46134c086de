package com.caldanor.edp.bff.spi.action.save;

import com.caldanor.edp.bff.api.manager.context.SaveContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that runs before the save, on the save request's context.
 */
public abstract class BeforeSaveAction extends AbstractFSAction<VoidReturnType> {
    private final SaveContext context;

    protected BeforeSaveAction(SaveContext context) {
        this.context = context;
    }

    protected final SaveContext getSaveContext() {
        return context;
    }
}
