/*
 * Serializable bean of local cache settings, with a getter and setter for each field and a default
 * value set at declaration. LocalCacheConfig.loadConfig fetches it as a Spring bean and copies
 * every value except enableFirstCache. The expire mode and time unit strings stay raw here, and
 * only LocalCacheConfig turns them into enum values. The setters accept any value without checks.
 */
package com.caldanor.edp.qdp.api.util;

import java.io.Serializable;

public class LocalMemoryConfiguration implements Serializable {

    private boolean enableFirstCache = true;

    /**
     * LocalCacheConfig maps only "ACCESS" to access-based expiry; any other string means
     * write-based.
     */
    private String firstCacheExpireMode = "WRITE";

    /**
     * Counted in firstCacheTimeUnit, so the default is thirty minutes.
     */
    private int firstCacheExpireTime = 30;

    /**
     * Expected to be an upper-case TimeUnit constant name; LocalCacheConfig maps unknown names to
     * MINUTES.
     */
    private String firstCacheTimeUnit = "MINUTES";

    private int firstCacheInitialCapacity = 10;

    private int firstCacheMaximumSize = 1000;

    private boolean enableSecondCache = false;

    /**
     * Counted in secondCacheTimeUnit, so the default is ten hours.
     */
    private int secondCacheExpireTime = 10;

    /**
     * Same naming rule as firstCacheTimeUnit, with the same MINUTES fallback.
     */
    private String secondCacheTimeUnit = "HOURS";

    private boolean allowNullValue = true;

    /**
     * LocalCacheConfig.getMagnification passes this through unchanged; nothing in this code
     * interprets it.
     */
    private int magnification = 10;

    /**
     * 是否启用一级缓存
     */
    public boolean isEnableFirstCache() {
        return enableFirstCache;
    }

    public void setEnableFirstCache(boolean enableFirstCache) {
        this.enableFirstCache = enableFirstCache;
    }

    /**
     * 一级缓存有效期模式
     */
    public String getFirstCacheExpireMode() {
        return firstCacheExpireMode;
    }

    public void setFirstCacheExpireMode(String firstCacheExpireMode) {
        this.firstCacheExpireMode = firstCacheExpireMode;
    }

    /**
     * 一级缓存有效期时长
     */
    public int getFirstCacheExpireTime() {
        return firstCacheExpireTime;
    }

    public void setFirstCacheExpireTime(int firstCacheExpireTime) {
        this.firstCacheExpireTime = firstCacheExpireTime;
    }

    /**
     * 一级缓存有效期时间单位
     */
    public String getFirstCacheTimeUnit() {
        return firstCacheTimeUnit;
    }

    public void setFirstCacheTimeUnit(String firstCacheTimeUnit) {
        this.firstCacheTimeUnit = firstCacheTimeUnit;
    }

    /**
     * 一级缓存初始容量
     */
    public int getFirstCacheInitialCapacity() {
        return firstCacheInitialCapacity;
    }

    public void setFirstCacheInitialCapacity(int firstCacheInitialCapacity) {
        this.firstCacheInitialCapacity = firstCacheInitialCapacity;
    }

    /**
     * 一级缓存最大容量
     */
    public int getFirstCacheMaximumSize() {
        return firstCacheMaximumSize;
    }

    public void setFirstCacheMaximumSize(int firstCacheMaximumSize) {
        this.firstCacheMaximumSize = firstCacheMaximumSize;
    }

    /**
     * 是否启用二级缓存
     */
    public boolean isEnableSecondCache() {
        return enableSecondCache;
    }

    public void setEnableSecondCache(boolean enableSecondCache) {
        this.enableSecondCache = enableSecondCache;
    }

    /**
     * 二级缓存有效期时长
     */
    public int getSecondCacheExpireTime() {
        return secondCacheExpireTime;
    }

    public void setSecondCacheExpireTime(int secondCacheExpireTime) {
        this.secondCacheExpireTime = secondCacheExpireTime;
    }

    /**
     * 二级缓存有效期时间单位
     */
    public String getSecondCacheTimeUnit() {
        return secondCacheTimeUnit;
    }

    public void setSecondCacheTimeUnit(String secondCacheTimeUnit) {
        this.secondCacheTimeUnit = secondCacheTimeUnit;
    }

    /**
     * 缓存是否允许空值
     */
    public boolean isAllowNullValue() {
        return allowNullValue;
    }

    public void setAllowNullValue(boolean allowNullValue) {
        this.allowNullValue = allowNullValue;
    }

    public int getMagnification() {
        return magnification;
    }

    public void setMagnification(int magnification) {
        this.magnification = magnification;
    }
}
