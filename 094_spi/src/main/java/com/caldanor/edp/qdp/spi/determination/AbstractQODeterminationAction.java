/*
 * Base for query-object determinations, holding the query manager context and a
 * QODeterminationExecuteTiming value that marks when the determination applies; subclasses supply
 * canExecute and executeAction.
 */
package com.caldanor.edp.qdp.spi.determination;

import com.caldanor.edp.qdp.api.action.QODeterminationExecuteTiming;
import com.caldanor.edp.qdp.api.action.determination.IQODetermination;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

public abstract class AbstractQODeterminationAction implements IQODetermination {
    private IQOManagerContext managerContext;
    private QODeterminationExecuteTiming timing;

    public IQOManagerContext getManagerContext() {
        return managerContext;
    }

    public void setManagerContext(IQOManagerContext managerContext) {
        this.managerContext = managerContext;
    }

    public QODeterminationExecuteTiming getTiming() {
        return timing;
    }

    /**
     * Both fields start null and this class never assigns them itself, so they hold values only
     * once these setters are called.
     */
    public void setTiming(QODeterminationExecuteTiming v) {
        timing = v;
    }

    public abstract boolean canExecute();

    public abstract void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException;
}
