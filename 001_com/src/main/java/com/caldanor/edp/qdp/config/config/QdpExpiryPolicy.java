package com.caldanor.edp.qdp.config.config;

/**
 * Describes the cache expiration policy
 */

public enum QdpExpiryPolicy {
    Created,
    Accessed,
    Modified,
    Touched
}
