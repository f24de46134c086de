/*
 * Declares a task run in three phases. Map assigns each job to a cluster node from the subgrid.
 * Result receives each finished job together with those already received and returns a policy:
 * wait, reduce or fail over. Reduce folds the collected results into one value. Session and job
 * context are set as raw Ignite objects and read back as Qdp wrapper types.
 */
package com.caldanor.edp.qdp.config.api.compute;

import com.caldanor.edp.qdp.config.api.cluster.IQdpClusterNode;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.ignite.IgniteException;
import org.apache.ignite.compute.ComputeJobContext;
import org.apache.ignite.compute.ComputeTaskSession;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TaskAdapter的接口，用于提取QdpCompute单点任务中会使用的接口函数
 * */
public interface IQdpComputeTaskAdapter<T, R> extends Serializable {
    /**
     * 建立任务和节点的关系，参数分别为当前节点所在集群、当前任务的入参
     * @param subgrid
     * @param arg
     * @return
     * @throws IgniteException
     */
    @NotNull Map<? extends IQdpComputeJob, IQdpClusterNode> map(List<IQdpClusterNode> subgrid,
            @Nullable T arg) throws IgniteException;

    /**
     * 任务返回结果处理函数，返回后续处理策略
     * @param res
     * @param rcvd
     * @return
     * @throws IgniteException
     */
    QdpComputeJobResultPolicy result(IQdpComputeJobResult res, List<IQdpComputeJobResult> rcvd)
            throws IgniteException;

    /**
     * 任务结果合并函数，主要用于合并分发到不同节点的执行结果
     * @param results
     * @return
     * @throws IgniteException
     */
    @Nullable R reduce(List<IQdpComputeJobResult> results) throws IgniteException;

    IQdpTaskSession getTaskSession();

    /**
     * Takes the raw Ignite session, while getTaskSession returns the Qdp type.
     */
    void setSes(ComputeTaskSession ses);

    IQdpComputeJobContext getJobCtx();

    void setJobCtx(ComputeJobContext jobCtx);

}
