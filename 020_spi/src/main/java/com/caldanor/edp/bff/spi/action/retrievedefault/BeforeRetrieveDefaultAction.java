package com.caldanor.edp.bff.spi.action.retrievedefault;

import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that runs before the new-data, on the new-data request's context.
 */
public abstract class BeforeRetrieveDefaultAction extends AbstractFSAction<VoidReturnType> {
    private final RetrieveDefaultContext context;

    protected BeforeRetrieveDefaultAction(RetrieveDefaultContext context) {
        this.context = context;
    }

    protected final RetrieveDefaultContext getRetrieveDefaultContext() {
        return context;
    }
}
