// Stand-in for the maker's framework class CacheManager: a bean that keeps one in-memory Caffeine
// cache per name, with the expiry and size of the LayeringCacheSetting it was first asked with.
// An entry lives as long as the second level would keep it when that level is enabled, else as
// long as the first level keeps it.
package io.iec.edp.caf.commons.layeringcache.manager;

import com.github.benmanes.caffeine.cache.Caffeine;
import io.iec.edp.caf.commons.layeringcache.cache.Cache;
import io.iec.edp.caf.commons.layeringcache.setting.LayeringCacheSetting;
import io.iec.edp.caf.commons.layeringcache.support.ExpireMode;
import org.springframework.stereotype.Component;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class CacheManager {
    private final Map<String, Cache> caches = new ConcurrentHashMap<>();

    public Cache getCache(String name, LayeringCacheSetting setting) {
        return caches.computeIfAbsent(name, key -> buildCache(setting));
    }

    private Cache buildCache(LayeringCacheSetting setting) {
        Caffeine<Object, Object> builder = Caffeine.newBuilder();
        if (setting.isEnableSecondCache()) {
            builder.expireAfterWrite(Duration.ofNanos(setting.getSecondCacheTimeUnit().toNanos(setting.getSecondCacheExpireTime())));
        } else if (setting.isEnableFirstCache()) {
            Duration expiry = Duration.ofNanos(setting.getFirstCacheTimeUnit().toNanos(setting.getFirstCacheExpireTime()));
            if (setting.getFirstCacheExpireMode() == ExpireMode.ACCESS) {
                builder.expireAfterAccess(expiry);
            } else {
                builder.expireAfterWrite(expiry);
            }
            builder.initialCapacity(setting.getFirstCacheInitialCapacity())
                    .maximumSize(setting.getFirstCacheMaximumSize());
        }
        return new Cache(builder.build(), setting.getDataSerializer(), setting.isAllowNullValue());
    }
}
