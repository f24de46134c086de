/*
 * Singleton that wraps the framework cache named PathHierarchyCache, with the default layering
 * settings, in a PathHierarchyCache.
 */
package com.caldanor.edp.common.component.common.cache;

import io.iec.edp.caf.commons.layeringcache.manager.CacheManager;
import io.iec.edp.caf.commons.layeringcache.setting.LayeringCacheSetting;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * Hands out the path hierarchy cache, kept in the framework's shared cache "PathHierarchyCache".
 */
public class PathHierarchyCacheManager {
    private static final PathHierarchyCacheManager INSTANCE = new PathHierarchyCacheManager();

    public static PathHierarchyCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the CacheManager from Spring on every call, so it needs the Spring context to be up,
     * and returns a new wrapper each time.
     */
    public PathHierarchyCache getPathHierarchyCache() {
        CacheManager cacheManager = SpringBeanUtils.getBean(CacheManager.class);
        return new PathHierarchyCache(cacheManager.getCache("PathHierarchyCache", LayeringCacheSetting.getDefaultCacheSetting()));
    }
}
