/*
 * Runs one process unit with its determinations around it. A null unit, or one whose canExecute is
 * false, is skipped. Otherwise the BeforeExecute determinations, the unit's action and then the
 * AfterExecute determinations run in that order.
 */
package com.caldanor.edp.qdp.spi.orchestrator;

import com.caldanor.edp.qdp.api.action.PUDeterminationExecuteTiming;
import com.caldanor.edp.qdp.api.action.PUDeterminationExecutor;
import com.caldanor.edp.qdp.api.processunit.IProcessUnit;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

/// <summary>
/// 执行器串行执行维度数据集交互
/// </summary>
public class ProcessUnitExecutor {

    IProcessUnit processUnits;
    IQOManagerContext qoManagerContext;

    public ProcessUnitExecutor(IQOManagerContext queryContext, IProcessUnit processUnits) {
        qoManagerContext = queryContext;
        this.processUnits = processUnits;
    }

    /**
     * If the unit's action throws, the AfterExecute determinations do not run; a fresh
     * PUDeterminationExecutor is built for each phase.
     */
    public void execute() throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        if (processUnits != null && processUnits.canExecute()) {/// 如果当前顺序编排器的维度数据集组，存在可以执行的动作
            /// 编排器中维度数据集组，执行前
            new PUDeterminationExecutor(qoManagerContext).execute(processUnits, PUDeterminationExecuteTiming.BeforeExecute);
            /// 编排器中维度数据集组，执行
            processUnits.executeAction();
            /// 编排器中维度数据集组，执行后
            new PUDeterminationExecutor(qoManagerContext).execute(processUnits, PUDeterminationExecuteTiming.AfterExecute);
        }
    }


}
