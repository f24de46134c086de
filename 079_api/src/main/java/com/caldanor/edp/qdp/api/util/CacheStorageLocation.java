/*
 * Storage targets for cached data; both settings classes default to LocalMemory.
 */
package com.caldanor.edp.qdp.api.util;

public enum CacheStorageLocation {
    LocalMemory,
    Redis,
    Database,
    Distributed;
}
