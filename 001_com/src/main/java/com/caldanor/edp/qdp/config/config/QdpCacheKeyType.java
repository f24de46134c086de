package com.caldanor.edp.qdp.config.config;

/**
 * The key of the cache
 */

public enum QdpCacheKeyType {
    /**
     * Names match Java wrapper class simple names, except AffinityKey.
     */
    Byte,
    Char,
    Boolean,
    Short,
    Integer,
    Float,
    Long,
    Double,
    String,
    AffinityKey
}
