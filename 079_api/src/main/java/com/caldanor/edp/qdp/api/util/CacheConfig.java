/*
 * Process-wide cache settings, built on the first current() call and filled from the
 * Spring-managed CacheConfiguration bean. current() creates the instance and then calls
 * loadConfig, which copies the two storage locations and the two caching switches into it. Expiry
 * time and capacity limit are not copied and keep their field defaults. The class has no setters,
 * so values change only through loadConfig.
 */
package com.caldanor.edp.qdp.api.util;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.List;

public class CacheConfig {

    private CacheConfig() {
        // getAsyncFlags returns this same list, so one caller's changes are seen by every other
        // caller.
        this.asyncFlags = new ArrayList<String>();
    }

    //region singleton
    private static CacheConfig gCurrent;

    /**
     * Synchronized so concurrent first calls create and load only one instance; gCurrent is
     * assigned before loadConfig because loadConfig writes into it.
     */
    public static synchronized CacheConfig current() {
        if (gCurrent == null) {
            gCurrent = new CacheConfig();
            loadConfig();
        }
        return gCurrent;
    }

    public static void loadConfig()
    {
        try {
            CacheConfiguration cacheConfig = SpringBeanUtils.getBean(CacheConfiguration.class);
            gCurrent.contextStorageLoc = cacheConfig.getContextStorageLoc();
            gCurrent.dataStorageLoc = cacheConfig.getDataStorageLoc();
            gCurrent.ifCacheQueryData = cacheConfig.getIfCacheQueryData();
            gCurrent.ifCacheContext = cacheConfig.getIfCacheContext();

        }catch (Exception ex){
            ex.printStackTrace();
            // A failed bean lookup or read is printed, then rethrown unchecked with only the
            // original message.
            throw new RuntimeException(ex.getMessage());
        }
    }

    //endregion

    //region expiredTime

    private int expiredTime =12*60*60;

    public int getExpiredTime() {
        return expiredTime;
    }
    //endregion

    //region capacityPercentLimit
    private int capacityPercentLimit =90;

    public int getCapacityPercentLimit() {
        return capacityPercentLimit;
    }


    //endregion

    //region contextStorageLocation
    private CacheStorageLocation contextStorageLoc = CacheStorageLocation.LocalMemory;

    public CacheStorageLocation getContextStorageLoc() {
        return contextStorageLoc;
    }
    //endregion

    //region dataStorageLocation
    private CacheStorageLocation dataStorageLoc = CacheStorageLocation.LocalMemory;

    public CacheStorageLocation getDataStorageLoc() {
        return dataStorageLoc;
    }
    //endregion

    //region ifCacheQueryData
    private boolean ifCacheQueryData =false;

    public boolean getIfCacheQueryData() {
        return ifCacheQueryData;
    }


    //endregion

    //region ifCacheContext
    private boolean ifCacheContext =false;

    public boolean getIfCacheContext() {
        return ifCacheContext;
    }

    //endregion

    private List<String> asyncFlags;
    public List<String> getAsyncFlags()
    {
        return asyncFlags;
    }
}
