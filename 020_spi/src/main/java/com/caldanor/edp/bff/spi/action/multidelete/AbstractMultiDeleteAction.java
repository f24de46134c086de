package com.caldanor.edp.bff.spi.action.multidelete;

import com.caldanor.edp.bff.api.manager.context.DeleteContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that does the multi-delete, on the multi-delete request's context.
 */
public abstract class AbstractMultiDeleteAction extends AbstractFSAction<VoidReturnType> {
    private final DeleteContext context;

    protected AbstractMultiDeleteAction(DeleteContext context) {
        this.context = context;
    }

    protected final DeleteContext getDeleteContext() {
        return context;
    }
}
