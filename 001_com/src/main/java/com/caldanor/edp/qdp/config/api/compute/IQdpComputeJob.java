package com.caldanor.edp.qdp.config.api.compute;

import java.io.Serializable;

import org.apache.ignite.compute.ComputeJob;

/**
 * 分布式计算job
 * */
public interface IQdpComputeJob extends Serializable {
    /**
     * Method can be used to cancel the job.
     */
    void cancel();

    /**
     * Execute the job.
     */
    Object execute();

    /**
     * Exposes this job in its Ignite ComputeJob form, for code that works with Ignite directly.
     */
    ComputeJob getJob();

    /**
     * 任务会话
     * @return IQdpTaskSession
     */
    IQdpTaskSession getTaskSession();

    /**
     * 任务上下文
     * @return IQdpComputeJobContext
     */
    IQdpComputeJobContext getJobContex();
}
