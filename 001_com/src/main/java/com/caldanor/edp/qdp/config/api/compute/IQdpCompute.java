/*
 * Declares entry points for distributed computation, each returning an IJobsResult. Callers can
 * run one runnable or callable job or a collection of them, optionally tied to cache names and an
 * affinity key. They can also submit jobs or a split task to an executor service, broadcast a job
 * or closure, or apply a closure to one or many arguments with an optional reducer. A node group
 * is held through getClusters and setClusters alongside the Options.
 */
package com.caldanor.edp.qdp.config.api.compute;

import com.caldanor.edp.qdp.config.api.Options;
import com.caldanor.edp.qdp.config.api.cluster.IQdpNodeGroup;
import com.caldanor.edp.qdp.config.config.QdpTimeUnit;
import com.caldanor.edp.qdp.config.worker.IJobsResult;

import java.util.Collection;

import org.jetbrains.annotations.Nullable;

/**
 * 分布式计算
 * */
public interface IQdpCompute {

    Options getOptions();

    IJobsResult qdpCompute(IQdpRunnable job, boolean async);

    /**
     * Collection overloads take many jobs in one call and return a single IJobsResult for them
     * all.
     */
    IJobsResult qdpCompute(Collection<? extends IQdpRunnable> jobs, boolean async);

    <R> IJobsResult qdpCompute(IQdpCallable<R> job, boolean async);

    <R> IJobsResult qdpCompute(Collection<? extends IQdpCallable<R>> jobs, boolean async, Class<?> resultType);

    /**
     * The cache name and affinity key are passed together; the next overload takes several cache
     * names instead of one.
     */
    IJobsResult qdpCompute(IQdpRunnable job, String cacheName, Object affKey, boolean async);

    IJobsResult qdpCompute(IQdpRunnable job, Collection<String> cacheNames, Object affKey, boolean async);

    <R> IJobsResult qdpCompute(IQdpCallable<R> job, String cacheName, Object affKey, boolean async);

    <R> IJobsResult qdpCompute(IQdpCallable<R> job, Collection<String> cacheName, Object affKey, boolean async);

    <R1, R2> IJobsResult qdpCompute(Collection<? extends IQdpCallable<R1>> jobs, IQdpReducer<R1, R2> rmt, boolean async);

    /**
     * Executor-service overloads take no async flag, unlike the qdpCompute and qdpBroadcast ones.
     */
    IJobsResult qdpExecutorService(IQdpRunnable job);

    <R> IJobsResult qdpExecutorService(IQdpCallable<R> job);

    <T, R> IJobsResult qdpExecutorService(IQdpComputeTaskSplitAdapter<T, R> task, T arg, boolean async);

    IJobsResult qdpBroadcast(IQdpRunnable job, boolean async);

    <R> IJobsResult qdpBroadcast(IQdpCallable<R> job, boolean async);

    <T, R> IJobsResult qdpBroadcast(IQdpClosure<T, R> job, @Nullable T arg, boolean async);

    <T, R> IJobsResult qdpApply(IQdpClosure<T, R> clo, @Nullable T arg);

    <T, R> IJobsResult qdpApply(IQdpClosure<T, R> job, Collection<? extends T> args);

    <T, R1, R2> IJobsResult qdpApply(IQdpClosure<T, R1> job, Collection<? extends T> args, IQdpReducer<R1, R2> rdc);

    IQdpNodeGroup getClusters();

    /**
     * Setter paired with getClusters for the node group this compute holds.
     */
    void setClusters(IQdpNodeGroup clusters);


    <R> IJobsResult qdpExecutorService(Collection<? extends IQdpCallable<R>> jobs);

    <R> IJobsResult qdpExecutorService(Collection<? extends IQdpCallable<R>> jobs, Long timeout, QdpTimeUnit on);
}
