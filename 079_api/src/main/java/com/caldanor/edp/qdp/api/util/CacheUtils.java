/*
 * Keeps per-query state in a cache chosen by configuration: the query context under a context_ key
 * and the result rows under a data_ key. Both keys are built from the query code and instance id,
 * with dots turned into underscores and the whole key upper-cased. CacheConfig.current() is read
 * on every call, and its data and context storage locations are separate settings, so rows and
 * context can live in different stores. The local layered cache is built lazily on first use and
 * shared through static fields, as are the CacheManager and IFSManagerFactory fetched from Spring.
 * Get and remove calls find an entry only with the same code and instance id used to save it.
 */
package com.caldanor.edp.qdp.api.util;

import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.qdp.api.exception.RuntimeExceptionCodes;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.QueryResultWithType;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.layeringcache.cache.Cache;
import io.iec.edp.caf.commons.layeringcache.manager.CacheManager;
import io.iec.edp.caf.commons.layeringcache.serializer.DefaultJsonSerializer;
import io.iec.edp.caf.commons.layeringcache.setting.LayeringCacheSetting;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class CacheUtils {
    /**
     * Shared by both lazily built caches; it is fetched from Spring when a cache is first built
     * while still null, unless setCacheManager supplied one earlier.
     */
    private static CacheManager cacheManager;
    /**
     * Built once by getCache and then reused for query rows, query contexts and interpret results
     * alike; nothing here resets it, so later LocalCacheConfig changes do not reach it.
     */
    private static Cache cache;
    /**
     * Built once by getParameterCache under the name qdp_parameter, always with the second-level
     * cache turned off.
     */
    private static Cache parameterCache;

    private static IFSManagerFactory fsManagerFactory;

    /**
     * Fetches the IFSManagerFactory bean from Spring on the first call while the field is null and
     * returns that same instance afterwards.
     */
    public static IFSManagerFactory getFSManagerFactory() {
        if (fsManagerFactory == null) {
            fsManagerFactory = SpringBeanUtils.getBean(IFSManagerFactory.class);
        }
        return fsManagerFactory;
    }

    /**
     * In distributed mode only the rows and propertyField are stored. Locally the data class and
     * copies of the rows are stored, so the caller's later changes to its rows stay out of the
     * cache, and propertyField is not used.
     */
    public static void saveQueryData(String queryCode, String queryInstanceId, LinkedHashMap<String, String> propertyField, QueryResultWithType iQueryResWithType) {
        // For queryCode "a.b" and instance "x1" the key is data_a.b^x1, which both branches below
        // turn into DATA_A_B^X1.
        String cacheKey = "data_" + String.format("%s^%s", new Object[]{queryCode, queryInstanceId});
        CacheConfig conf = CacheConfig.current();
        List<IQOData> datas = iQueryResWithType.getDatas();
        // Only the data location picks the store here; the context saved by saveQueryContext
        // follows getContextStorageLoc and may sit in the other store.
        switch (conf.getDataStorageLoc()) {
            case Distributed:
                cacheKey = cacheKey.replace(".", "_").toUpperCase();
                // propertyField travels with the rows to the distributed store; the boolean that
                // cacheSql returns is not checked.
                DistributedData.current.cacheSql(cacheKey, propertyField, datas);
                break;
            case LocalMemory:
            default:
                cacheKey = cacheKey.replace(".", "_").toUpperCase();
                Cache cache = getCache();
                cache.put(cacheKey, new QueryResultWithType(iQueryResWithType.getDataClazz(), copies(datas)));
        }
    }

    /**
     * Copies each row with copySelf, keeping list order; it runs both on save and on read, so the
     * stored rows and the rows handed out are separate copySelf results. A null list throws
     * NullPointerException at datas.size().
     */
    private static List<IQOData> copies(List<IQOData> datas) {
        List<IQOData> copies = new ArrayList<>(datas.size());
        datas.forEach(d -> copies.add((IQOData) d.copySelf()));
        return copies;
    }

    /**
     * In local mode this returns a new list of copies of the cached rows, empty when nothing is
     * cached, so it is never null.
     */
    public static List<IQOData> getQueryData(String queryCode, String queryInstanceId) {
        String cacheKey = "data_" + String.format("%s^%s", new Object[]{queryCode, queryInstanceId});
        CacheConfig conf = CacheConfig.current();
        switch (conf.getDataStorageLoc()) {
            case Distributed:
                cacheKey = cacheKey.replace(".", "_").toUpperCase();
                return DistributedData.current.getAllData(cacheKey);
            case LocalMemory:
            default:
                cacheKey = cacheKey.replace(".", "_").toUpperCase();
                Cache cache = getCache();
                // The entry is read as a QueryResultWithType; its data class is dropped and only
                // the copied rows are returned.
                QueryResultWithType queryResWithType = cache.get(cacheKey, QueryResultWithType.class);
                List<IQOData> allData = new ArrayList<>();
                if (queryResWithType != null) {
                    allData.addAll(copies(queryResWithType.getDatas()));
                }
                return allData;
        }
    }

    /**
     * Returns one page of already-fetched rows. A null allData gives an empty list. A page size or
     * page number of zero or less gives a new list of all rows. In distributed mode the page comes
     * from DistributedData by key, and allData is only checked for null.
     */
    public static List<IQOData> getQueryData(String queryCode, String queryInstanceId, List<IQOData> allData, int pageSized, int pageNo) {
        if (allData == null) {
            return new ArrayList<>();
        } else {
            if (pageSized > 0 && pageNo > 0) {
                String cacheKey = "data_" + String.format("%s^%s", new Object[]{queryCode, queryInstanceId});
                CacheConfig conf = CacheConfig.current();
                switch (conf.getDataStorageLoc()) {
                    case Distributed:
                        cacheKey = cacheKey.replace(".", "_").toUpperCase();
                        return DistributedData.current.getQueryData(cacheKey, pageSized, pageNo);
                    case LocalMemory:
                    default:
                        List<IQOData> data = new ArrayList<>();
                        int size = allData.size();
                        // Pages are 1-based: pageSized 10 and pageNo 3 take indexes 20 to 29, stop
                        // early at size, so 25 rows give indexes 20 to 24, and a page past the end
                        // gives an empty list.
                        int pageEnd = pageSized * pageNo;

                        for (int i = pageSized * (pageNo - 1); i < pageEnd && i < size; ++i) {
                            data.add(allData.get(i));
                        }

                        return data;
                }
            } else {
                // Only the list is new; the row objects are the same ones held in allData.
                List<IQOData> newAllData = new ArrayList(allData.size());
                newAllData.addAll((Collection) allData);
                return newAllData;
            }
        }
    }

    /**
     * Picking fields and sorting by given conditions needs the distributed store; in local mode
     * this always throws a RuntimeException. A null result from DistributedData becomes an empty
     * list.
     */
    public static List<IQOData> getQueryData(String queryCode, String queryInstanceId, List<String> fieldsList, Class clazz, List<SortCondition> orderBy, int pageSized, int pageNo) {
        String cacheKey = "data_" + String.format("%s^%s", new Object[]{queryCode, queryInstanceId});
        CacheConfig conf = CacheConfig.current();
        switch (conf.getDataStorageLoc()) {
            case Distributed:
                cacheKey = cacheKey.replace(".", "_").toUpperCase();
                List<IQOData> data = DistributedData.current.getQueryData(cacheKey, fieldsList, clazz, orderBy, pageSized, pageNo);
                if (data != null) {
                    return data;
                }

                return new ArrayList<>();
            case LocalMemory:
            default:
                throw new RuntimeException("本地缓存不存在SQL语句，不支持根据指定字段排序");
        }
    }

    /**
     * Any exception while removing is rethrown as CAFRuntimeException with natureError, passing
     * the original message as the only parameter.
     */
    public static boolean removeQueryContext(String queryCode, String queryInstanceId) {
        String cacheKey = "context_" + String.format("%s^%s", new Object[]{queryCode, queryInstanceId});
        cacheKey = cacheKey.replace(".", "_").toUpperCase();
        CacheConfig conf = CacheConfig.current();

        try {
            switch (conf.getContextStorageLoc()) {
                case LocalMemory:
                    Cache cache = getCache();
                    cache.evict(cacheKey);
                    return true;
                // Any location other than LocalMemory goes to DistributedData here, whereas the
                // data methods send locations other than Distributed to the local cache.
                case Distributed:
                default:
                    return DistributedData.current.removeContext(cacheKey);
            }
        } catch (Exception e) {
            String[] messageParams = new String[]{e.getMessage()};
            throw new CAFRuntimeException("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.natureError, messageParams, (Throwable) null);
        }
    }

    /**
     * Returns true or throws CAFRuntimeException with deleteCache; it never returns false. In
     * distributed mode a false from removeData is what triggers the exception.
     */
    public static boolean removeQueryData(String queryCode, String queryInstanceId) {
        String cacheKey = "data_" + String.format("%s^%s", new Object[]{queryCode, queryInstanceId});
        CacheConfig conf = CacheConfig.current();
        switch (conf.getDataStorageLoc()) {
            case Distributed:
                cacheKey = cacheKey.replace(".", "_").toUpperCase();
                boolean isSuccess = DistributedData.current.removeData(cacheKey);
                if (!isSuccess) {
                    String[] messageParams = new String[0];
                    throw new CAFRuntimeException("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.deleteCache, messageParams, (Throwable) null);
                }

                return true;
            case LocalMemory:
            default:
                try {
                    cacheKey = cacheKey.replace(".", "_").toUpperCase();
                    Cache cache = getCache();
                    cache.evict(cacheKey);
                    return true;
                } catch (Exception e) {
                    String[] messageParams = new String[0];
                    throw new CAFRuntimeException("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.deleteCache, messageParams, (Throwable) null);
                }
        }
    }

    /**
     * Empties allData and the query result's data on the caller's own context before storing it,
     * so rows are kept only under the data key and a restored context carries empty row lists. The
     * context and its query result must be non-null.
     */
    public static void saveQueryContext(String queryCode, String queryInstanceId, IQOManagerContext queryContext) {
        String cacheKey = "context_" + String.format("%s^%s", new Object[]{queryCode, queryInstanceId});
        cacheKey = cacheKey.replace(".", "_").toUpperCase();
        CacheConfig conf = CacheConfig.current();
        queryContext.setAllData(new ArrayList());
        queryContext.getQueryResult().setData(new ArrayList());
        switch (conf.getContextStorageLoc()) {
            case Distributed:
                DistributedData.current.cacheKV(cacheKey, queryContext);
                break;
            case LocalMemory:
            default:
                Cache cache = getCache();
                cache.put(cacheKey, queryContext);
        }

    }

    /**
     * qoManagerContextClazz is only the type the local cache reads into; the distributed branch
     * does not use it.
     */
    public static IQOManagerContext getQueryContext(String queryCode, String queryInstanceId, Class qoManagerContextClazz) {
        String cacheKey = "context_" + String.format("%s^%s", new Object[]{queryCode, queryInstanceId});
        cacheKey = cacheKey.replace(".", "_").toUpperCase();
        CacheConfig conf = CacheConfig.current();
        IQOManagerContext context;
        switch (conf.getContextStorageLoc()) {
            case Distributed:
                context = (IQOManagerContext) DistributedData.current.getCacheKV(cacheKey);
                break;
            case LocalMemory:
            default:
                Cache cache = getCache();
                context = (IQOManagerContext) cache.get(cacheKey, qoManagerContextClazz);
        }

        // Dynamic columns are cleared on every context found, from either store; a missing context
        // is returned as null.
        if (context != null) {
            context.getQueryResult().getDynamicCols().clear();
        }

        return context;
    }

    /**
     * An instance method, unlike the rest, so it needs a CacheUtils object. With LocalMemory
     * context storage it clears the whole shared local cache, which also holds data rows and
     * interpret results; any other location returns true without clearing anything.
     */
    public boolean clearCache(Collection<String> cachesName) {
        CacheConfig conf = CacheConfig.current();

        try {
            switch (conf.getContextStorageLoc()) {
                case Distributed:
                    break;
                case LocalMemory:
                    Cache cache = getCache();
                    cache.clear();
            }

            return true;
        } catch (Exception e) {
            // Failures are printed, then rethrown as a RuntimeException that carries only the
            // message.
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Interpret results use the caller's key as given, with no prefix or upper-casing, in the same
     * cache as query rows and contexts, so a key shaped like DATA_... or CONTEXT_... would collide
     * with them.
     */
    public static <T> T getInterpretResult(String key, Class<T> clazz) {
        return getCache().get(key, clazz);
    }

    public static <T> void setInterpretResult(String key, T result) {
        getCache().put(key, result);
    }

    public static void removeInterpretCacheByKey(String key) {
        getCache().evict(key);
    }

    /**
     * Builds the shared cache once. First-level settings come from LocalCacheConfig, and a
     * JSON-serialized second level is added only when it is enabled there. If reading
     * LocalCacheConfig throws, the error is printed and the library's default setting is used
     * instead.
     */
    private static Cache getCache() {
        if (cache != null) {
            return cache;
        } else {
            LocalCacheConfig localConf = null;

            try {
                localConf = LocalCacheConfig.current();
            } catch (Exception e) {
                e.printStackTrace();
            }

            LayeringCacheSetting layeringCacheSetting;
            if (localConf != null) {
                LayeringCacheSetting.Builder layeringBuilder = (new LayeringCacheSetting.Builder()).enableFirstCache().firstCacheExpireMode(localConf.getFirstCacheExpireMode()).firstCacheExpireTime(localConf.getFirstCacheExpireTime()).firstCacheTimeUnit(localConf.getFirstCacheTimeUnit()).firstCacheInitialCapacity(localConf.getFirstCacheInitialCapacity()).firstCacheMaximumSize(localConf.getFirstCacheMaximumSize());
                if (localConf.isEnableSecondCache()) {
                    // Null values, magnification and the JSON serializer are set only when the
                    // second level is on.
                    layeringBuilder.enableSecondCache().secondCacheExpireTime(localConf.getSecondCacheExpireTime()).secondCacheTimeUnit(localConf.getSecondCacheTimeUnit()).allowNullValue(localConf.isAllowNullValue()).magnification(localConf.getMagnification()).dataSerializer(new DefaultJsonSerializer()).depict("qdp查询上下文本地缓存配置").build();
                } else {
                    layeringBuilder.disableSecondCache();
                }

                layeringCacheSetting = layeringBuilder.build();
            } else {
                layeringCacheSetting = LayeringCacheSetting.getDefaultCacheSetting();
            }

            if (cacheManager == null) {
                cacheManager = SpringBeanUtils.getBean(CacheManager.class);
            }

            cache = cacheManager.getCache("qdp_default", layeringCacheSetting);
            return cache;
        }
    }

    /**
     * Follows the same steps as getCache, but never enables the second level and stores the result
     * in parameterCache.
     */
    private static Cache getParameterCache() {
        if (parameterCache != null) {
            return parameterCache;
        } else {
            LocalCacheConfig localConf = null;

            try {
                localConf = LocalCacheConfig.current();
            } catch (Exception e) {
                e.printStackTrace();
            }

            LayeringCacheSetting layeringCacheSetting;
            if (localConf != null) {
                LayeringCacheSetting.Builder layeringBuilder = (new LayeringCacheSetting.Builder()).enableFirstCache().firstCacheExpireMode(localConf.getFirstCacheExpireMode()).firstCacheExpireTime(localConf.getFirstCacheExpireTime()).firstCacheTimeUnit(localConf.getFirstCacheTimeUnit()).firstCacheInitialCapacity(localConf.getFirstCacheInitialCapacity()).firstCacheMaximumSize(localConf.getFirstCacheMaximumSize());
                layeringBuilder.disableSecondCache();
                layeringCacheSetting = layeringBuilder.build();
            } else {
                layeringCacheSetting = LayeringCacheSetting.getDefaultCacheSetting();
            }

            if (cacheManager == null) {
                cacheManager = SpringBeanUtils.getBean(CacheManager.class);
            }

            parameterCache = cacheManager.getCache("qdp_parameter", layeringCacheSetting);
            return parameterCache;
        }
    }

    /**
     * Takes effect only if called before a cache is built, since each getter keeps its cache once
     * made and no longer consults cacheManager.
     */
    public static void setCacheManager(CacheManager cacheMag) {
        cacheManager = cacheMag;
    }

    /**
     * Maps each field declared on dataClazz itself, static ones included and inherited ones
     * excluded, from its lower-cased name to its type's binary name: a field orderDate of type
     * java.util.Date gives orderdate → java.util.Date. Fields whose names differ only in case keep
     * the later type. The map follows the order of getDeclaredFields, which Java does not specify.
     */
    public static LinkedHashMap<String, String> buildPropertyFields(Class dataClazz) {
        LinkedHashMap<String, String> propertyFields = new LinkedHashMap();
        Field[] qoFields = dataClazz.getDeclaredFields();
        Field[] fields = qoFields;
        int fieldCount = qoFields.length;

        for (int index = 0; index < fieldCount; ++index) {
            Field qoField = fields[index];
            propertyFields.put(qoField.getName().toLowerCase(), qoField.getType().getName());
        }

        return propertyFields;
    }
}
