package com.caldanor.edp.qdp.config.api.cache;

import java.util.Collection;
import java.util.List;

/**
 * 缓存服务
 * */
public interface IQdpCacheService {

    /**
     * 根据缓存配置创建缓存
     * @param config 缓存配置
     * @return 封装后的IQdpCache对象
     */
    IQdpCache createCache(IQdpCacheConfig config);

    /**
     * 根据缓存配置创建缓存
     * @param config 缓存配置
     * @return 封装后的IQdpCache对象
     */
    IQdpCache createThinCache(IQdpCacheConfig config);

    /**
     * 移除一组缓存
     * @param cacheNames
     * @return
     */
    boolean dropCache(Collection<String> cacheNames);

    /**
     * Get-or-create form of createCache. The configuration names the cache to look up and also
     * describes how to build it when it does not exist yet.
     */
    IQdpCache getOrCreateCache(IQdpCacheConfig config);

    /**
     * Thin-client form of getOrCreateCache, matching createThinCache, for the same kind of
     * configuration.
     */
    IQdpCache getOrCreateThinCache(IQdpCacheConfig config);

    /**
     * 依据缓存空间唯一标识（缓存名称直接对应第三方缓存名称）
     * @param cacheName
     * @return
     */
    IQdpCache getCache(String cacheName);

    /**
     * 依据缓存空间唯一标识（缓存名称直接对应第三方缓存名称）
     * @param cacheName
     * @return
     */
    IQdpCache getOrCreateCache(String cacheName);

    /**
     * 根据Table的表格结构信息获取或创建一个IQdpCache（ThickCache）
     * @param dynamicCacheName 缓存名
     * @param tableName 表名
     * @param columns 列信息
     * @param data 数据
     * @return IQdpCache
     */
    IQdpCache getOrCreateCacheByTableInfo(String dynamicCacheName, String tableName, List<String> columns, List<Object[]> data);

    /**
     * 根据Table的表格结构信息获取或创建一个IQdpCache（ThinCache）
     * @param dynamicCacheName 缓存名
     * @param tableName 表名
     * @param columns 列信息
     * @param data 数据
     * @return IQdpCache
     */
    IQdpCache getOrCreateThinCacheByTableInfo(String dynamicCacheName, String tableName, List<String> columns, List<Object[]> data);

    /**
     * 依据缓存空间唯一标识（例子：ignite集群cache）获取该缓存
     * @param dynamicCacheName
     * @return
     */
    IQdpCache getThinCache(String dynamicCacheName);

    /**
     * 获取公共的KV数据集单例
     * @return
     */
    IQdpCache getCommonKVCache();
}
