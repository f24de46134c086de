/*
 * Keeps a process-wide key/value store in a static HashMap, and each entry records its lifetime
 * and creation time. getLocalCache drops an entry lazily once its lifetime has passed.
 * setLocalCache adds a new key only when checkAndRemove finds heap use below the CacheConfig
 * percentage limit, after it has tried to purge expired entries. Get, put, remove and the purge
 * loop all take one static ReentrantLock.
 */
package com.caldanor.edp.qdp.api.util;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

class LocalMemoryCache {
    private static LocalMemoryCache gCurrent = new LocalMemoryCache();

    static LocalMemoryCache current() {
        return gCurrent;
    }

    private LocalMemoryCache() {
        // clearTimeMills starts at construction time. It is the base for the hourly cleanup
        // interval in checkAndRemove.
        clearTimeMills = System.currentTimeMillis();
    }

    private static Map<String, CacheContent> map = new HashMap<String, CacheContent>();

    /**
     * Example: createTime 1000 and cacheMillis 5000 return the value at time 6000 and null from
     * 6001 on, because the expiry test uses strictly greater.
     */
    Object getLocalCache(String key) {
        CacheContent cc;
        mapLock.lock();
        try {
            cc = map.get(key);
        } finally {
            mapLock.unlock();
        }
        if (null == cc) {
            return null;
        }
        //缓存时间，小于等于零，永不失效
        long currentTime = System.currentTimeMillis();
        if (cc.getCacheMillis() > 0 && currentTime - cc.getCreateTime() > cc.getCacheMillis()) {
            mapLock.lock();
            try {
                map.remove(key);
            } finally {
                mapLock.unlock();
            }

            return null;
        } else {
            return cc.getElement();
        }
    }

    /**
     * A key already in the map is always overwritten, with no memory check. A new key is refused
     * (false) when checkAndRemove reports the heap still at or over the limit. cacheMillis is
     * multiplied by 1000 in CacheContent, so 30 means 30000 ms, and zero or less never expires.
     */
    boolean setLocalCache(String key, int cacheMillis, Object value) throws IOException {
        long currentTime = System.currentTimeMillis();
        boolean canPut = map.containsKey(key) || checkAndRemove(currentTime);
        if(!canPut){
            return false;
        }
        CacheContent cc = new CacheContent(cacheMillis, value, currentTime);
        mapLock.lock();
        try {
            map.put(key, cc);
        } finally {
            mapLock.unlock();
        }

        return true;
    }

    void remove(String key) {
        mapLock.lock();
        try {
            map.remove(key);
        } finally {
            mapLock.unlock();
        }
    }

    private static final ReentrantLock mapLock = new ReentrantLock();
    private long clearTimeMills; //last clearmills
    /**
     * Below the hard limit, a cleanup needs at least 3600000 ms to have passed since
     * clearTimeMills.
     */
    private final long clearLimitForIntervalMills = 1 * 60*60  * 1000;//60 minutes in mills
    /**
     * The heap use ratio (0.50) from which the timed cleanup may run.
     */
    private final BigDecimal clearLimitForUsed = new BigDecimal(0.5);

    /**
     * used is (maxMemory - freeMemory) / maxMemory, rounded to two places. Example: max 1000 and
     * free 300 give 0.70. With a limit of 80 the threshold is 0.80, so ifExceed is false and the
     * method returns true. Because 0.70 >= 0.5, a purge runs only if an hour has passed. At or
     * over the limit, it purges, measures again, and returns true only if use has dropped below
     * the limit.
     */
    private boolean checkAndRemove(long currentTime) throws IOException {
        BigDecimal max = new BigDecimal(Runtime.getRuntime().maxMemory());
        BigDecimal free = new BigDecimal(Runtime.getRuntime().freeMemory());
        BigDecimal used = max.subtract(free).divide(max, 2, RoundingMode.HALF_UP);

        boolean ifExceed = used.compareTo(BigDecimal.valueOf(CacheConfig.current().getCapacityPercentLimit()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP)) >= 0;
        if ( (used.compareTo(clearLimitForUsed) >= 0 && currentTime >= (clearTimeMills + clearLimitForIntervalMills)) || ifExceed) {
            removeOutOfDate(currentTime);
            //释放内存
        }
        if(!ifExceed)
            return true;

        max = new BigDecimal(Runtime.getRuntime().maxMemory());
        free = new BigDecimal(Runtime.getRuntime().freeMemory());
        used = max.subtract(free).divide(max, 2, RoundingMode.HALF_UP);
        return  used.compareTo(BigDecimal.valueOf(CacheConfig.current().getCapacityPercentLimit()).divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP)) < 0;

    }

    private void removeOutOfDate(long currentTime) {
        int removedCount = 0;
        mapLock.lock();
        try {
            Iterator<Map.Entry<String, CacheContent>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, CacheContent> entry = it.next();
                final CacheContent itemValue = entry.getValue();
                // Uses <= where getLocalCache uses >, so an entry at exactly createTime +
                // cacheMillis is purged here but is still returned by a read.
                if (itemValue.cacheMillis > 0 && (itemValue.createTime  +itemValue.cacheMillis) <= currentTime) {
                    removedCount++;
                    it.remove();
                }
            }

        } finally {
            mapLock.unlock();
        }

        // gc is requested only when something was removed, so the second memory reading in
        // checkAndRemove can reflect the freed entries.
        if (removedCount > 0) {
            Runtime.getRuntime().gc();//try release
        }
    }

    private static class CacheContent {
        private int cacheMillis;
        private Object element;
        private long createTime;

        private CacheContent(int expiredTime, Object value, long createTime) {
            // The argument is scaled by 1000, so the stored value is in milliseconds.
            cacheMillis = expiredTime * 1000;
            element = value;
            this.createTime = createTime;
        }

        private int getCacheMillis() {
            return this.cacheMillis;
        }

        private Object getElement() {
            return this.element;
        }

        private long getCreateTime() {
            return this.createTime;
        }
    }

}
