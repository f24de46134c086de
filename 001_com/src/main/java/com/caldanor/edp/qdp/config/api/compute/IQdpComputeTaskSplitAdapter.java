/*
 * Declares a task that splits its argument into jobs for a given grid size, then reduces their
 * results into one value.
 */
package com.caldanor.edp.qdp.config.api.compute;

import java.io.Serializable;
import java.util.List;

import org.apache.ignite.compute.ComputeJobContext;
import org.apache.ignite.compute.ComputeTaskSession;

public interface IQdpComputeTaskSplitAdapter<T, R> extends Serializable  {
    /**
     * 任务拆分函数，将父任务拆分成多个子任务，以便在多个节点上执行
     * @param gridSize
     * @param arg
     * @return
     */
    List<IQdpComputeJob> split(int gridSize, T arg);

    /**
     * 任务结果合并函数，主要用于合并分发到不同节点的执行结果
     * @param results
     * @return
     */
    R reduce(List<IQdpComputeJobResult> results);

    ComputeTaskSession getSess();

    /**
     * Unlike the map adapter, session and context are read back as the same Ignite types they were
     * set with.
     */
    void setSess(ComputeTaskSession ses);

    ComputeJobContext getJobCtx();

    void setJobCtx(ComputeJobContext jobCtx);
}
