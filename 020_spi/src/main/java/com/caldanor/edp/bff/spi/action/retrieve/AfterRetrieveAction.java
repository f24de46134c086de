package com.caldanor.edp.bff.spi.action.retrieve;

import com.caldanor.edp.bff.api.manager.context.RetrieveContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that runs after the retrieve, on the retrieve request's context.
 */
public abstract class AfterRetrieveAction extends AbstractFSAction<VoidReturnType> {
    private final RetrieveContext context;

    protected AfterRetrieveAction(RetrieveContext context) {
        this.context = context;
    }

    protected final RetrieveContext getRetrieveContext() {
        return context;
    }
}
