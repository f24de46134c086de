/*
 * Base for the action that creates new data. It holds the request's context for the subclass's
 * execute, and the final getter keeps every subclass reading that same context.
 */
package com.caldanor.edp.bff.spi.action.retrievedefault;

import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that does the new-data, on the new-data request's context.
 */
public abstract class AbstractRetrieveDefaultAction extends AbstractFSAction<VoidReturnType> {
    private final RetrieveDefaultContext context;

    protected AbstractRetrieveDefaultAction(RetrieveDefaultContext context) {
        this.context = context;
    }

    protected final RetrieveDefaultContext getRetrieveDefaultContext() {
        return context;
    }
}
