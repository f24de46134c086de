// Stand-in for the maker's framework class Cache: one named in-memory cache (a Caffeine cache
// built by the stand-in CacheManager from the LayeringCacheSetting). A value read under another
// type than it was stored with is converted through the setting's JSON serializer.
package io.iec.edp.caf.commons.layeringcache.cache;

import io.iec.edp.caf.commons.layeringcache.serializer.DefaultJsonSerializer;

import java.io.IOException;
import java.io.UncheckedIOException;

public class Cache {
    private static final Object NULL_VALUE = new Object();

    private final com.github.benmanes.caffeine.cache.Cache<Object, Object> store;
    private final DefaultJsonSerializer serializer;
    private final boolean allowNullValue;

    public Cache(com.github.benmanes.caffeine.cache.Cache<Object, Object> store,
                 DefaultJsonSerializer serializer, boolean allowNullValue) {
        this.store = store;
        this.serializer = serializer;
        this.allowNullValue = allowNullValue;
    }

    public void put(Object key, Object value) {
        if (value != null) {
            store.put(key, value);
        } else if (allowNullValue) {
            store.put(key, NULL_VALUE);
        } else {
            store.invalidate(key);
        }
    }

    public Object get(Object key) {
        Object value = store.getIfPresent(key);
        return value == NULL_VALUE ? null : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Object key, Class<T> type) {
        Object value = get(key);
        if (value == null || type == null || type.isInstance(value)) {
            return (T) value;
        }
        try {
            return serializer.deserialize(serializer.serialize(value), type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void evict(Object key) {
        store.invalidate(key);
    }

    public void clear() {
        store.invalidateAll();
    }
}
