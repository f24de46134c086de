package com.caldanor.edp.qdp.config.api.compute;

/**
 * Result policy returned by {@link IQdpComputeTaskAdapter#result(IQdpComputeJobResult, List)} method to indicate how
 * should task continue.
 */
public enum QdpComputeJobResultPolicy {
    /**
     * Wait for results if any are still expected. If all results have been received
     * - start reduce process.
     */
    QDP_WAIT,

    /**
     * Ignore all not yet received results and start reduce process.
     *
     */
    QDP_REDUCE,

    /**
     * Failover job to another node for execution.
     */
    QDP_FAILOVER
}
