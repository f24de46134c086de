package com.caldanor.edp.bff.spi.action.delete;

import com.caldanor.edp.bff.api.manager.context.DeleteContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that runs after the delete, on the delete request's context.
 */
public abstract class AfterDeleteAction extends AbstractFSAction<VoidReturnType> {
    private final DeleteContext context;

    protected AfterDeleteAction(DeleteContext context) {
        this.context = context;
    }

    protected final DeleteContext getDeleteContext() {
        return context;
    }
}
