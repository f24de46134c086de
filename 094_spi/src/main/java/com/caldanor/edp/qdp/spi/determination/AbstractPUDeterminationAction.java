/*
 * Base for process-unit determinations, holding the query manager context and the timing that
 * marks which phase, before or after the unit runs, the determination belongs to.
 */
package com.caldanor.edp.qdp.spi.determination;

import com.caldanor.edp.qdp.api.action.PUDeterminationExecuteTiming;
import com.caldanor.edp.qdp.api.action.determination.IPUDetermination;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

public abstract class AbstractPUDeterminationAction implements IPUDetermination {
    private IQOManagerContext managerContext;
    private PUDeterminationExecuteTiming timing;

    public IQOManagerContext getManagerContext() {
        return managerContext;
    }

    public void setManagerContext(IQOManagerContext managerContext) {
        this.managerContext = managerContext;
    }

    public PUDeterminationExecuteTiming getTiming() {
        return timing;
    }

    /**
     * AbstractProcessUnit calls this right after creating a determination through its no-arg
     * constructor; that path sets no context, so the context stays null unless setManagerContext
     * is called.
     */
    @Override
    public void setTiming(PUDeterminationExecuteTiming v) {
        timing = v;
    }

    public abstract boolean canExecute();

    public abstract void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException;
}
