package com.caldanor.edp.bff.spi.action.retrievedefault;

import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that runs after the new-data, on the new-data request's context.
 */
public abstract class AfterRetrieveDefaultAction extends AbstractFSAction<VoidReturnType> {
    private final RetrieveDefaultContext context;

    protected AfterRetrieveDefaultAction(RetrieveDefaultContext context) {
        this.context = context;
    }

    protected final RetrieveDefaultContext getRetrieveDefaultContext() {
        return context;
    }
}
