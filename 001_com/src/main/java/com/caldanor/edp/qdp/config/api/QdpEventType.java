package com.caldanor.edp.qdp.config.api;

/**
 * 事件枚举
 * */
public enum QdpEventType {
    /**
     * 创建缓存条目
     */
    EVT_CACHE_ENTRY_CREATED,
    /**
     * 清除缓存条目
     */
    EVT_CACHE_ENTRY_DESTROYED,
    /**
     * 缓存对象放入
     */
    EVT_CACHE_OBJECT_PUT,
    /**
     * 缓存对象读取
     */
    EVT_CACHE_OBJECT_READ,
    /**
     * 缓存对象移除
     */
    EVT_CACHE_OBJECT_REMOVED,
    /**
     * 缓存对象锁定
     */
    EVT_CACHE_OBJECT_LOCKED,
    /**
     * 缓存对象解锁
     */
    EVT_CACHE_OBJECT_UNLOCKED,
    /**
     * 缓存对象到期
     */
    EVT_CACHE_OBJECT_EXPIRED,
    /**
     * 缓存事件
     */
    EVTS_CACHE
}
