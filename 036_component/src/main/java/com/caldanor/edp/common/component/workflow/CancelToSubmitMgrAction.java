/*
 * Manager-level action whose execute does no work. Both constructors only pass the context to the
 * base class, and the propertyName argument is not stored.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;

public class CancelToSubmitMgrAction extends AbstractManagerAction<VoidActionResult> {


    public CancelToSubmitMgrAction(IBEManagerContext context) {
        super(context);
    }

    public CancelToSubmitMgrAction(IBEManagerContext context, String propertyName) {
        this(context);
    }

    // Intentionally does nothing.
    @Override
    public void execute() {
        return;
    }
}
