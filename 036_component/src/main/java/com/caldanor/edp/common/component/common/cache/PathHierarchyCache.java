package com.caldanor.edp.common.component.common.cache;

import io.iec.edp.caf.commons.layeringcache.cache.Cache;

/**
 * The largest path segment given out under each parent path (and other path values), by key.
 */
public class PathHierarchyCache {
    private final Cache cache;

    public PathHierarchyCache(Cache cache) {
        this.cache = cache;
    }

    public String get(String key) {
        return cache.get(key, String.class);
    }

    public void put(String key, String value) {
        cache.put(key, value);
    }

    public void evict(String key) {
        cache.evict(key);
    }

    public void clear() {
        cache.clear();
    }
}
