/*
 * Plain holder for cache expiry settings that Spring fills from properties under a fixed prefix;
 * defaults are an expiry time of 12 in unit HOURS with the Touched policy.
 */
package com.caldanor.edp.qdp.config.config;

/**
 * @description :Describe the distributed cache configuration
 */

public  class DistributedMemoryConfiguration {
    private long cacheExpireTime=12;
    /**
     * Unit is kept as free text and is never checked here, so any string set is returned as is.
     */
    private String timeUnit= "HOURS";

    /**
     * Its default matches a QdpExpiryPolicy constant name, but nothing here ties the two together.
     */
    private String expiryPolicy="Touched";

    public long getCacheExpireTime() {
        return cacheExpireTime;
    }

    public void setCacheExpireTime(long cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getExpiryPolicy() {

        return expiryPolicy;
    }

    public void setExpiryPolicy(String expiryPolicy) {
        this.expiryPolicy = expiryPolicy;
    }
}
