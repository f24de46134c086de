/*
 * Base for the metadata caches: each subclass names its cache, and this class obtains it from the
 * CAF cache manager with a two-level setting, builds prefixed keys, and stores values either as
 * strings or as TextValue JSON. Subclass lookups take the shared read lock around a get,
 * load-on-miss and put sequence, while ResetCache takes the write lock to clear the cache. A clear
 * therefore waits for running lookups and holds back new ones until it finishes.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.TextValue;
import com.caldanor.edp.aif.runtime.adapter.CafServiceManager;
import com.caldanor.edp.aif.runtime.caches.IMetadataCache;

import io.iec.edp.caf.commons.layeringcache.cache.Cache;
import io.iec.edp.caf.commons.layeringcache.serializer.DefaultJsonSerializer;
import io.iec.edp.caf.commons.layeringcache.setting.LayeringCacheSetting;
import io.iec.edp.caf.commons.layeringcache.support.ExpireMode;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 缓存基类
 *
 */
public abstract class MetadataCacheImpl implements IMetadataCache {


    /**
     * Static, so one lock is shared by every instance of every subclass; a reset of any one cache
     * pauses lookups on all of them.
     */
    private static final ReentrantReadWriteLock locker = new ReentrantReadWriteLock();

    public ReentrantReadWriteLock getLocker() {
        return locker;
    }

    /**
     * Created during base-class construction, so GetCacheName runs before any subclass field
     * initializer or constructor body; overrides must return a value that needs no subclass state,
     * as the shown ones do by returning literals.
     */
    private Cache cache = CafServiceManager.getCacheManager().getCache(GetCacheName(), BuildLayeringCacheSetting());

    /**
     * 重置缓存
     */
    @Override
    public void ResetCache() {
        // The write lock is granted only when no thread holds the read lock, so no lookup sees the
        // cache while it is being cleared.
        getLocker().writeLock().lock();
        try {
            this.cache.clear();
        } finally {
            getLocker().writeLock().unlock();
        }
    }

    protected abstract String GetCacheName();

    /**
     * 键前缀
     */
    protected enum KeyPrefixs {

        /**
         * A
         */
        A,

        /**
         * B
         */
        B,

        /**
         * C
         */
        C,

        /**
         * D.
         */
        D,

        /**
         * E
         */
        E,

        /**
         * F
         */
        F,

        /**
         * G
         */
        G,

        /**
         * H
         */
        H,

        /**
         * I
         */
        I,

        /**
         * J
         */
        J,

        /**
         * K
         */
        K,

        /**
         * L
         */
        L,

        /**
         * M
         */
        M,

        /**
         * N
         */
        N,

        /**
         * O
         */
        O,

        /**
         * P
         */
        P,

        /**
         * Q
         */
        Q,

        /**
         * R
         */
        R,

        /**
         * S
         */
        S,

        /**
         * T
         */
        T,

        /**
         * U
         */
        U,

        /**
         * V
         */
        V,

        /**
         * W
         */
        W,

        /**
         * X
         */
        X,

        /**
         * Y
         */
        Y,

        /**
         * Z
         */
        Z,

    }

    /**
     * 生成键
     *
     * @param keyPrefix 键前缀
     * @param key 键
     * @return Key
     */
    protected String BuildKey(KeyPrefixs keyPrefix, String key) {
        // Null is rejected rather than formatted into a key ending in "null"; for prefix B and key
        // "42" the result is "B-42".
        if (key == null)
            throw new IllegalArgumentException("key is null.");
        return String.format("%1$s-%2$s", keyPrefix.name(), key);
    }

    /**
     * 设置缓存值
     *
     * @param key 缓存键
     * @param value 缓存值
     */
    protected void SetValue(String key, String value) {
        // Null values are refused, so loaders whose results reach this method must produce a
        // non-null string.
        if (value == null)
            throw new IllegalArgumentException("value is null.");
        this.cache.put(key, value);
    }

    /**
     * 获得缓存值
     *
     * @param key 缓存键
     * @return Value
     */
    protected String GetValue(String key) {
        // Callers treat a null result as a miss and go to their loader.
        return this.cache.get(key, String.class);
    }

    /**
     * 设置缓存值
     *
     * @param key 缓存键
     * @param value 缓存值
     */
    protected void SetCacheValue(String key, TextValue value) {
        if (value == null)
            throw new IllegalArgumentException("value is null.");
        this.cache.put(key, value.ConvertToJson());
    }

    /**
     * 获得缓存值
     *
     * @param key 缓存键
     * @return Value
     */
    protected TextValue GetCacheValue(String key) {
        // A missing entry yields null rather than an empty TextValue; a present one is parsed from
        // the JSON that SetCacheValue wrote.
        String value = this.cache.get(key, String.class);
        if (value == null)
            return null;
        TextValue textValue = new TextValue();
        textValue.LoadFromJson(value);
        return textValue;
    }
    /**
     * 构建两级缓存设置
     *
     * @return 缓存设置
     */
    private LayeringCacheSetting BuildLayeringCacheSetting(){
        // Both levels get a 24-hour expiry, the first counted from write; the first level starts
        // at capacity 100 and holds at most 1000 entries, and values go through the default JSON
        // serializer.
        return new LayeringCacheSetting.Builder().
                enableFirstCache().
                firstCacheExpireMode(ExpireMode.WRITE).
                firstCacheExpireTime(24).
                firstCacheTimeUnit(TimeUnit.HOURS).
                firstCacheInitialCapacity(100).
                firstCacheMaximumSize(1000).
                enableSecondCache().
                secondCacheExpireTime(24L).
                secondCacheTimeUnit(TimeUnit.HOURS).
                allowNullValue(true).
                magnification(10).
                dataSerializer(new DefaultJsonSerializer()).
                depict("aif").build();
    }
    
}
