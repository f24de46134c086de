package com.caldanor.edp.aif.runtime.client.api;

import com.caldanor.edp.aif.runtime.caches.IBizEventCache;
import com.caldanor.edp.aif.runtime.caches.IConfigCache;

/**
 * 客户端缓存管理
 *
 */
public interface IClientCacheManager {
    /**
     * 业务事件缓存
     * @return
     */
    IBizEventCache getBizEventCache();

    /**
     * 配置信息缓存
     * @return
     */
    IConfigCache getConfigCache();
}
