package com.caldanor.edp.qdp.config.config;

/**
 * Used to describe the cache type
 */

public enum QdpCacheDataRegionType {
    /**
     * Mixed-case names, so valueOf needs exactly Memory or Persistence.
     */
    Memory,
    Persistence
}
