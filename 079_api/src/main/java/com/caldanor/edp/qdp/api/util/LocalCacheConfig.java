/*
 * Holds one process-wide set of local cache settings, filled from the LocalMemoryConfiguration
 * Spring bean on the first call to current(). current() creates the instance and then runs
 * loadConfig, which copies the bean values into the class fields. The getters turn the stored
 * strings into ExpireMode and TimeUnit values. The fields are static, so every caller reads the
 * same values, and calling loadConfig again overwrites them from the bean. enableFirstCache is not
 * copied from the bean, so it keeps its initial value of true.
 */
package com.caldanor.edp.qdp.api.util;

import io.iec.edp.caf.commons.layeringcache.support.ExpireMode;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class LocalCacheConfig {
    private LocalCacheConfig() {
    }

    private static LocalCacheConfig gCurrent;

    /**
     * Synchronized so that only one thread creates the instance and runs the first load; later
     * calls return the stored instance without reloading.
     */
    public static synchronized LocalCacheConfig current() throws IOException {
        if(gCurrent==null) {
            gCurrent = new LocalCacheConfig();
            // loadConfig writes through gCurrent, so it has to run after the assignment above.
            loadConfig();
        }
        return gCurrent;
    }

    /**
     * Gets the bean through SpringBeanUtils, so the Spring context must already be running. It
     * writes through gCurrent, which must already be set.
     */
    public static void loadConfig() throws IOException {
        LocalMemoryConfiguration localMemoryConfiguration=SpringBeanUtils.getBean(LocalMemoryConfiguration.class);
        gCurrent.firstCacheExpireMode=localMemoryConfiguration.getFirstCacheExpireMode();
        gCurrent.firstCacheExpireTime=localMemoryConfiguration.getFirstCacheExpireTime();
        gCurrent.firstCacheInitialCapacity=localMemoryConfiguration.getFirstCacheInitialCapacity();
        gCurrent.firstCacheMaximumSize=localMemoryConfiguration.getFirstCacheMaximumSize();
        gCurrent.firstCacheTimeUnit=localMemoryConfiguration.getFirstCacheTimeUnit();
        gCurrent.magnification=localMemoryConfiguration.getMagnification();
        gCurrent.secondCacheExpireTime=localMemoryConfiguration.getSecondCacheExpireTime();
        gCurrent.secondCacheTimeUnit=localMemoryConfiguration.getSecondCacheTimeUnit();
        gCurrent.allowNullValue=localMemoryConfiguration.isAllowNullValue();
        gCurrent.enableSecondCache = localMemoryConfiguration.isEnableSecondCache();
    }

    /**
     * These initial values apply until loadConfig copies the bean values over them.
     */
    private static boolean enableFirstCache = true;

    private static String firstCacheExpireMode = "WRITE";

    private static int firstCacheExpireTime = 30;

    private static String firstCacheTimeUnit = "MINUTES";

    private static int firstCacheInitialCapacity = 10;

    private static int firstCacheMaximumSize = 1000;

    private static boolean enableSecondCache = false;

    private static int secondCacheExpireTime = 10;

    private static String secondCacheTimeUnit = "HOURS";

    private static boolean allowNullValue = true;

    private static int magnification = 10;

    public boolean isEnableFirstCache() {
        return enableFirstCache;
    }

    /**
     * Only the exact, case-sensitive string "ACCESS" gives ExpireMode.ACCESS; any other value,
     * including "access", gives WRITE.
     */
    public ExpireMode getFirstCacheExpireMode() {
        if(firstCacheExpireMode.equals("ACCESS"))
            return ExpireMode.ACCESS;
        return ExpireMode.WRITE;
    }

    public int getFirstCacheExpireTime() {
        return firstCacheExpireTime;
    }

    /**
     * Matches the TimeUnit constant names exactly, so a name such as "Minutes" falls back to
     * MINUTES.
     */
    public TimeUnit getFirstCacheTimeUnit() {
        switch (firstCacheTimeUnit){
            case "NANOSECONDS":
                return TimeUnit.NANOSECONDS;
            case "MICROSECONDS":
                return TimeUnit.MICROSECONDS;
            case "MILLISECONDS":
                return TimeUnit.MILLISECONDS;
            case "SECONDS":
                return TimeUnit.SECONDS;
            case "MINUTES":
                return TimeUnit.MINUTES;
            case "HOURS":
                return TimeUnit.HOURS;
            case "DAYS":
                return TimeUnit.DAYS;
            default:
                return TimeUnit.MINUTES;
        }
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

    public int getSecondCacheExpireTime() {
        return secondCacheExpireTime;
    }

    /**
     * Uses the same mapping as the first cache unit. The fallback is MINUTES even though this
     * field starts as "HOURS", so "hours" in lower case gives MINUTES.
     */
    public TimeUnit getSecondCacheTimeUnit() {
        switch (secondCacheTimeUnit){
            case "NANOSECONDS":
                return TimeUnit.NANOSECONDS;
            case "MICROSECONDS":
                return TimeUnit.MICROSECONDS;
            case "MILLISECONDS":
                return TimeUnit.MILLISECONDS;
            case "SECONDS":
                return TimeUnit.SECONDS;
            case "MINUTES":
                return TimeUnit.MINUTES;
            case "HOURS":
                return TimeUnit.HOURS;
            case "DAYS":
                return TimeUnit.DAYS;
            default:
                return TimeUnit.MINUTES;
        }
    }

    public boolean isAllowNullValue() {
        return allowNullValue;
    }

    public int getMagnification() {
        return magnification;
    }
}
