/*
 * Gives process-wide access to one layered cache named EBS. getInstance hands out a singleton
 * built on first use, and every put, get, evict and clear first asks the CacheManager for that
 * cache with the same fixed settings. Any failure is rethrown as EventStreamRuntimeException with
 * the cache error code.
 */
package com.caldanor.edp.stream.common.utils;

import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.commons.layeringcache.cache.Cache;
import io.iec.edp.caf.commons.layeringcache.manager.CacheManager;
import io.iec.edp.caf.commons.layeringcache.setting.LayeringCacheSetting;
import io.iec.edp.caf.commons.layeringcache.support.ExpireMode;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;

public class EventStreamCacheUtil {

    /**
     * Read only through getCacheManager, which falls back to the Spring bean when this field is
     * null.
     */
    @Autowired
    private CacheManager cacheManager;

    // 私有化的静态内部类，只有在初始化过程中才会调用new EventStreamCacheUtil()构造器
    private static class SingletonHoler{
        private static EventStreamCacheUtil instance = new EventStreamCacheUtil();
    }

    private EventStreamCacheUtil() {
    }

    /**
     * The holder class is loaded on the first call, so the instance is created once, on first use,
     * and the class loader makes that creation thread-safe.
     */
    public static EventStreamCacheUtil getInstance() {
        return SingletonHoler.instance;
    }

    /**
     * When the field is null the bean is looked up again on every call and never stored, so each
     * cache operation repeats the lookup.
     */
    private CacheManager getCacheManager() {
        if (cacheManager == null) {
            return SpringBeanUtils.getBean(CacheManager.class);
        }
        return cacheManager;
    }

    /**
     * Shared by all operations so that each getCache call asks for the same configuration:
     * first-level entries expire 30 days after they are written, with the store starting at
     * capacity 10 and capped at 1000 entries, and second-level entries also expire after 30 days
     * and may hold null values.
     */
    private static final LayeringCacheSetting layeringCacheSetting = new LayeringCacheSetting.Builder()
            .enableFirstCache().firstCacheExpireMode(ExpireMode.WRITE).firstCacheExpireTime(30).firstCacheTimeUnit(TimeUnit.DAYS).firstCacheInitialCapacity(10).firstCacheMaximumSize(1000)
            .enableSecondCache().secondCacheExpireTime(30L).secondCacheTimeUnit(TimeUnit.DAYS).allowNullValue(true).magnification(10)
            .depict("EBS缓存").build();

    public void setCache(Object key, Object value) {
        try {
            Cache cache = getCacheManager().getCache("EBS", layeringCacheSetting);
            cache.put(key, value);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.EventCenter_EventStreamCacheManager_Error, "setCache exception", e);
        }
    }

    public Object getCache(Object key) {
        try {
            Cache cache = getCacheManager().getCache("EBS", layeringCacheSetting);
            return cache.get(key);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.EventCenter_EventStreamCacheManager_Error, "getCache exception", e);
        }
    }

    public <T> T getCache(Object key, Class<T> type) {
        try {
            Cache cache = getCacheManager().getCache("EBS", layeringCacheSetting);
            return cache.get(key, type);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.EventCenter_EventStreamCacheManager_Error, "getCache exception", e);
        }
    }

    public void deleteCache(Object key) {
        try {
            Cache cache = getCacheManager().getCache("EBS", layeringCacheSetting);
            // Removes only the given key; clear below empties the whole EBS cache.
            cache.evict(key);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.EventCenter_EventStreamCacheManager_Error, "deleteCache exception", e);
        }
    }

    public void clear() {
        try {
            Cache cache = getCacheManager().getCache("EBS", layeringCacheSetting);
            cache.clear();
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.EventCenter_EventStreamCacheManager_Error, "clear exception", e);
        }
    }

}
