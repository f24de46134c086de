/*
 * Base for condition actions: keeps the query manager context given to the constructor,
 * replaceable through the setter, for subclasses whose executeAction returns a boolean outcome.
 */
package com.caldanor.edp.qdp.spi.condition;

import com.caldanor.edp.qdp.api.action.condition.IConditionAction;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

public abstract class AbstractConditionAction implements IConditionAction {
    private IQOManagerContext managerContext;

    public IQOManagerContext getManagerContext() {
        return managerContext;
    }

    public void setManagerContext(IQOManagerContext managerContext) {
        this.managerContext = managerContext;
    }

    public AbstractConditionAction(IQOManagerContext context) {
        this.managerContext = context;
    }

    public abstract boolean executeAction();
}
