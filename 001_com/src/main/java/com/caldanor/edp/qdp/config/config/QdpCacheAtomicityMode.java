package com.caldanor.edp.qdp.config.config;

/**
 * Describe the atomic mode
 */

public enum QdpCacheAtomicityMode {
    /**
     * Names follow Ignite's cache atomicity modes with a QDP_ prefix.
     */
    QDP_TRANSACTIONAL,
    QDP_ATOMIC,
    QDP_TRANSACTIONAL_SNAPSHOT
}
