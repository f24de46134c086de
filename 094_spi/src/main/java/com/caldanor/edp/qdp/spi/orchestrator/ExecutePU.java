/*
 * Runnable shared by several pool threads that together walk one list of process units, each unit
 * taken once in list order through a shared pointer guarded by one lock.
 */
package com.caldanor.edp.qdp.spi.orchestrator;

import com.caldanor.edp.qdp.api.exception.ProcessUnitExecuteFailedException;
import com.caldanor.edp.qdp.api.processunit.IProcessUnit;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/// <summary>
/// 串行执行动作执行器
/// </summary>
public class ExecutePU implements Runnable {
    private Lock lock = new ReentrantLock();

    private IQOManagerContext context;
    private List<IProcessUnit> processUnits;
    /**
     * Number of units to run, which ParallelOrchestrator takes from the list size; the loop stops
     * when puPointer reaches it.
     */
    private int puCount;
    /// <summary>
    /// 集合指针
    /// </summary>
    private int puPointer = 0;

    public ExecutePU(IQOManagerContext _queryContext, List<IProcessUnit> _processUnits, int _puCount) {
        context = _queryContext;
        processUnits = _processUnits;
        puCount = _puCount;
    }
    // 执行列表中的Action
    @Override
    public void run() {
        while (true) {
            try {
                // The pointer check, the increment and the unit's execution all happen while the
                // lock is held, so threads take turns and none runs a unit twice. The pointer
                // advances before execute, so a failing unit is not retried. Returning from inside
                // try still reaches finally and unlocks.
                lock.lock();
                    if (puPointer == puCount) {
                        return;
                    }
                new ProcessUnitExecutor(context, processUnits.get(puPointer++)).execute();
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // Checked reflection failures become unchecked so run can throw them; this ends
                // only the current thread, and the others keep taking the remaining units.
                throw new ProcessUnitExecuteFailedException(null, e);
            } finally {
                lock.unlock();
            }
        }
    }
}
