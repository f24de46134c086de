package com.caldanor.edp.qdp.config.api.compute;

import com.caldanor.edp.qdp.config.api.cluster.IQdpClusterNode;

import java.io.Serializable;

import org.apache.ignite.IgniteException;
import org.apache.ignite.compute.ComputeJob;

/**
 * job结果
 * */
public interface IQdpComputeJobResult extends Serializable {
    /**
     * Gets execution context associated with the given job.
     *
     * @return Execution context.
     */
    IQdpComputeJobContext getJobContext();


    /**
     * Gets data returned by remote job. If job execution resulted in exception,
     * then {@code null} is returned.
     *
     * @param <T> Type of the return value for the job.
     * @return Data returned by remote job.
     * @see #getException()
     */
    <T> T getData();

    /**
     * Gets exception produced by job execution or {@code null} if job didn't
     * produce an exception.
     *
     * @return Exception produced by job.
     * @see #getData()
     */
    IgniteException getException();

    /**
     * Gets job object returned by user's implementation of {@link ComputeTask#map(List, Object)}
     * method.
     *
     * @param <T> Type of the job object.
     * @return Job object produced by {@link ComputeTask#map(List, Object)} method.
     */
    <T extends ComputeJob> T getJob();

    /**
     * Gets node this job was executed on.
     *
     * @return Node this job was executed on.
     */
    IQdpClusterNode getNode();

    /**
     * Checks if job was cancelled.
     *
     * @return {@code true} if job was cancelled, {@code false} otherwise.
     * @see ComputeJob#cancel()
     */
    boolean isCancelled();

}
