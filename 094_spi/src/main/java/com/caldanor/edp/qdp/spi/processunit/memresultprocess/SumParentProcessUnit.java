/*
 * Defines a process unit that always reports it can run but whose action does nothing, so adding
 * it to a pipeline leaves the context's data unchanged.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;

public class SumParentProcessUnit extends AbstractProcessUnit {

    public SumParentProcessUnit(IQOManager manager) {
        super(manager, SumParentProcessUnit.class);
    }

    public SumParentProcessUnit(IQOManager manager, Class type) {
        super(manager, type);
    }
    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public void executeAction() {
    }
}
