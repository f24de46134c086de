/*
 * Answers a retrieve-default (new record) request with a freshly created blank data object from
 * the context, and sets no values itself.
 */
package com.caldanor.edp.common.component.virtualvoaction;

import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;
import com.caldanor.edp.bff.spi.action.retrievedefault.AbstractRetrieveDefaultAction;

public class CreateDataVOAction extends AbstractRetrieveDefaultAction {
    public CreateDataVOAction(RetrieveDefaultContext context) {
        super(context);
    }

    @Override
    public void execute() {
        getRetrieveDefaultContext().setRetrieveDefaultResult(getContext().createData());
    }
}
