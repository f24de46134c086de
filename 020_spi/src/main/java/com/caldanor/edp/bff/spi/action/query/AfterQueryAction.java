package com.caldanor.edp.bff.spi.action.query;

import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that runs after the query, on the query request's context.
 */
public abstract class AfterQueryAction extends AbstractFSAction<VoidReturnType> {
    private final QueryContext context;

    protected AfterQueryAction(QueryContext context) {
        this.context = context;
    }

    protected final QueryContext getQueryContext() {
        return context;
    }
}
