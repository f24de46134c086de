/*
 * Runs a list of process units on a fixed thread pool sized to the smaller of maxThreadNum and the
 * unit count, with all threads sharing one ExecutePU task. It waits for the pool to finish and
 * then rethrows the failure of the earliest submitted future that failed.
 */
package com.caldanor.edp.qdp.spi.orchestrator;

import com.caldanor.edp.qdp.api.processunit.IProcessUnit;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

//并行编排器
public class ParallelOrchestrator extends QueryOrchestrator {
    int maxThreadNum;
    int puCount;

    public ParallelOrchestrator(IQOManagerContext queryContext, List<IProcessUnit> processUnits, int maxThreadNum) {
        super(queryContext, processUnits);
        this.maxThreadNum = maxThreadNum;
        puCount = processUnits.size();
    }

    @Override
    public void execute() {
        // For example, maxThreadNum 4 with 3 units gives 3 threads; 0 units or a maxThreadNum
        // below 1 gives 0 and nothing runs.
        int taskCount = maxThreadNum > puCount ? puCount : maxThreadNum;
        if (taskCount < 1)
        {
            return;
        }
        ExecutorService executor = Executors.newFixedThreadPool(taskCount);
        // 各线程共用同一任务，共享指针与锁，每个动作只执行一次
        ExecutePU task = new ExecutePU(super.getContext(), getProcessUnits(), puCount);
        List<Future<?>> futures = new ArrayList<>();
        for (int i =0;i<taskCount;i++)
        {
            futures.add(executor.submit(task));
        }
        // shutdown does not wait, so execute waits for termination before returning.
        executor.shutdown();
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            // A unit's failure on a pool thread is rethrown here, to the caller.
            for (Future<?> future : futures) {
                future.get();
            }
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and the futures are not checked, so a unit failure
            // is not reported to the caller.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            // run throws no checked exceptions, so the cause is an Error or a RuntimeException and
            // this cast holds.
            throw (RuntimeException) e.getCause();
        }
    }
}
