/*
 * Hands the aif client its business-event and configuration caches, returning the same two
 * instances on every call.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.caches.IBizEventCache;
import com.caldanor.edp.aif.runtime.caches.IConfigCache;
import com.caldanor.edp.aif.runtime.client.api.IClientCacheManager;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/** The caches the aif client reads: the business-event and configuration caches over their tables. */
@Component
public class ClientCacheManager implements IClientCacheManager {
    private final IBizEventCache bizEventCache;
    private final IConfigCache configCache;

    public ClientCacheManager(@Lazy IBizEventCache bizEventCache, @Lazy IConfigCache configCache) {
        this.bizEventCache = bizEventCache;
        this.configCache = configCache;
    }

    @Override
    public IBizEventCache getBizEventCache() {
        return bizEventCache;
    }

    @Override
    public IConfigCache getConfigCache() {
        return configCache;
    }
}
