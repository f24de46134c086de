package com.caldanor.edp.qdp.config.config;

/**
 * Need to get the cache type
 */
public enum QdpCacheGetType {
    /**
     * Lowercase names, so valueOf needs exactly this lowercase spelling.
     */
    get,
    create,
    getOrCreate
}
