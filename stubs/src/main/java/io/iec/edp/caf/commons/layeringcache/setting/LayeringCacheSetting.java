// Stand-in for the maker's framework class LayeringCacheSetting: the expiry, size and null
// handling of a named cache, built with its Builder and read by the stand-in CacheManager.
package io.iec.edp.caf.commons.layeringcache.setting;

import io.iec.edp.caf.commons.layeringcache.serializer.DefaultJsonSerializer;
import io.iec.edp.caf.commons.layeringcache.support.ExpireMode;

import java.util.concurrent.TimeUnit;

public class LayeringCacheSetting {
    private boolean enableFirstCache = true;
    private ExpireMode firstCacheExpireMode = ExpireMode.WRITE;
    private int firstCacheExpireTime = 30;
    private TimeUnit firstCacheTimeUnit = TimeUnit.MINUTES;
    private int firstCacheInitialCapacity = 10;
    private int firstCacheMaximumSize = 1000;
    private boolean enableSecondCache = false;
    private long secondCacheExpireTime = 10;
    private TimeUnit secondCacheTimeUnit = TimeUnit.HOURS;
    private boolean allowNullValue = true;
    private DefaultJsonSerializer dataSerializer = new DefaultJsonSerializer();

    public static LayeringCacheSetting getDefaultCacheSetting() {
        return new Builder().build();
    }

    public boolean isEnableFirstCache() {
        return enableFirstCache;
    }

    public ExpireMode getFirstCacheExpireMode() {
        return firstCacheExpireMode;
    }

    public int getFirstCacheExpireTime() {
        return firstCacheExpireTime;
    }

    public TimeUnit getFirstCacheTimeUnit() {
        return firstCacheTimeUnit;
    }

    public int getFirstCacheInitialCapacity() {
        return firstCacheInitialCapacity;
    }

    public int getFirstCacheMaximumSize() {
        return firstCacheMaximumSize;
    }

    public boolean isEnableSecondCache() {
        return enableSecondCache;
    }

    public long getSecondCacheExpireTime() {
        return secondCacheExpireTime;
    }

    public TimeUnit getSecondCacheTimeUnit() {
        return secondCacheTimeUnit;
    }

    public boolean isAllowNullValue() {
        return allowNullValue;
    }

    public DefaultJsonSerializer getDataSerializer() {
        return dataSerializer;
    }

    public static class Builder {
        private final LayeringCacheSetting setting = new LayeringCacheSetting();

        public Builder enableFirstCache() {
            setting.enableFirstCache = true;
            return this;
        }

        public Builder firstCacheExpireMode(ExpireMode expireMode) {
            setting.firstCacheExpireMode = expireMode;
            return this;
        }

        public Builder firstCacheExpireTime(int expireTime) {
            setting.firstCacheExpireTime = expireTime;
            return this;
        }

        public Builder firstCacheTimeUnit(TimeUnit timeUnit) {
            setting.firstCacheTimeUnit = timeUnit;
            return this;
        }

        public Builder firstCacheInitialCapacity(int initialCapacity) {
            setting.firstCacheInitialCapacity = initialCapacity;
            return this;
        }

        public Builder firstCacheMaximumSize(int maximumSize) {
            setting.firstCacheMaximumSize = maximumSize;
            return this;
        }

        public Builder enableSecondCache() {
            setting.enableSecondCache = true;
            return this;
        }

        public Builder disableSecondCache() {
            setting.enableSecondCache = false;
            return this;
        }

        public Builder secondCacheExpireTime(long expireTime) {
            setting.secondCacheExpireTime = expireTime;
            return this;
        }

        public Builder secondCacheTimeUnit(TimeUnit timeUnit) {
            setting.secondCacheTimeUnit = timeUnit;
            return this;
        }

        public Builder allowNullValue(boolean allowNullValue) {
            setting.allowNullValue = allowNullValue;
            return this;
        }

        /** The second level's size against the first; an in-process cache has no second level to size. */
        public Builder magnification(int magnification) {
            return this;
        }

        public Builder dataSerializer(DefaultJsonSerializer dataSerializer) {
            setting.dataSerializer = dataSerializer;
            return this;
        }

        /** A description of the cache; nothing reads it. */
        public Builder depict(String depict) {
            return this;
        }

        public LayeringCacheSetting build() {
            return setting;
        }
    }
}
