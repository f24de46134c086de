package com.caldanor.edp.bff.spi.action.multidelete;

import com.caldanor.edp.bff.api.manager.context.DeleteContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that runs before the multi-delete, on the multi-delete request's context.
 */
public abstract class BeforeMultiDeleteAction extends AbstractFSAction<VoidReturnType> {
    private final DeleteContext context;

    protected BeforeMultiDeleteAction(DeleteContext context) {
        this.context = context;
    }

    protected final DeleteContext getDeleteContext() {
        return context;
    }
}
