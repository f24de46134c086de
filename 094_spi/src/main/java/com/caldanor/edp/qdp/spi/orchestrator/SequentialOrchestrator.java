/*
 * Runs each process unit in list order on the calling thread; an exception from one unit stops the
 * loop, so later units do not run.
 */
package com.caldanor.edp.qdp.spi.orchestrator;

import com.caldanor.edp.qdp.api.processunit.IProcessUnit;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

import java.util.List;

public class SequentialOrchestrator extends QueryOrchestrator {
    public SequentialOrchestrator(IQOManagerContext queryContext, List<IProcessUnit> processUnits) {
        super(queryContext, processUnits);
    }

    /// <summary>
    /// 顺序执行动作
    /// </summary>
    @Override
    public void execute() throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        for (IProcessUnit item : super.getProcessUnits()) {
            new ProcessUnitExecutor(super.getContext(), item).execute();
        }
    }
}
