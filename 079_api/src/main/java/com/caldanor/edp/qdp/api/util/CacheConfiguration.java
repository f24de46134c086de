/*
 * Serializable holder for cache settings that CacheConfig fetches from the Spring context. Setters
 * are public, while most getters are package-private. Code outside this package can therefore set
 * values, but only classes in this package, such as CacheConfig, can read them back.
 * getIfCacheContext is the one public getter. Field defaults equal CacheConfig's own defaults.
 */
package com.caldanor.edp.qdp.api.util;

import java.io.Serializable;

public class CacheConfiguration implements Serializable {

    //region expiredTime

    private int expiredTime =12*60*60;

    /**
     * Package-private; the default 12*60*60 evaluates to 43200.
     */
    int getExpiredTime() {
        return expiredTime;
    }
    public void setExpiredTime(int value) {
        expiredTime = value;
    }
    //endregion

    //region capacityPercentLimit
    private int capacityPercentLimit =90;

    /**
     * Package-private; defaults to 90.
     */
    int getCapacityPercentLimit() {
        return capacityPercentLimit;
    }
    public void setCapacityPercentLimit(int value) {
        capacityPercentLimit = value;
    }

    //endregion

    //region contextStorageLocation
    private CacheStorageLocation contextStorageLoc = CacheStorageLocation.LocalMemory;

    CacheStorageLocation getContextStorageLoc() {
        return contextStorageLoc;
    }
    public void setContextStorageLoc(CacheStorageLocation value) {
        contextStorageLoc = value;
    }
    //endregion

    //region dataStorageLocation
    private CacheStorageLocation dataStorageLoc = CacheStorageLocation.LocalMemory;

    CacheStorageLocation getDataStorageLoc() {
        return dataStorageLoc;
    }
    public void setDataStorageLoc(CacheStorageLocation value) {
        dataStorageLoc = value;
    }
    //endregion

    //region ifCacheQueryData
    private boolean ifCacheQueryData =false;

    boolean getIfCacheQueryData() {
        return ifCacheQueryData;
    }
    public void setIfCacheQueryData(boolean value) {
        ifCacheQueryData = value;
    }

    //endregion

    //region ifCacheContext
    private boolean ifCacheContext =false;

    public boolean getIfCacheContext() {
        return ifCacheContext;
    }
    public void setIfCacheContext(boolean value) {
        ifCacheContext = value;
    }

    //endregion
}
