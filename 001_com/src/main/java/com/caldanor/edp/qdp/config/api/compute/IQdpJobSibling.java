package com.caldanor.edp.qdp.config.api.compute;

import org.apache.ignite.lang.IgniteUuid;

/**
 * Job Sibling.
 */
public interface IQdpJobSibling {
    /**
     * 任务ID
     * @return task Id
     */
    IgniteUuid getJobId();

    /**
     * Attempts to cancel this job sibling.
     */
    void cancel();
}
