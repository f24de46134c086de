package com.caldanor.edp.qdp.api.util;

import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.qdp.api.queryresult.IQOData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 分布式计算数据操作
 */

public class DistributedData {
    public static final DistributedData current = new DistributedData();

    private DistributedData() {
    }

    /**
     * sql语句缓存
     *
     * @param cacheKey      缓存的key
     * @param propertyField sql语句字段
     * @param datas         所有数据
     */
    public boolean cacheSql(String cacheKey, LinkedHashMap<String, String> propertyField, List<IQOData> datas) {
        return true;
    }

    /**
     * k-v缓存
     *
     * @param cacheKey   缓存的key
     * @param cacheValue 缓存的value
     */
    public boolean cacheKV(Object cacheKey, Object cacheValue) {
        // The return value is not read by CacheUtils.saveQueryContext.
        return true;
    }

    /**
     * k-v数据获取
     *
     * @param cacheKey 缓存的key
     */
    public Object getCacheKV(Object cacheKey) {
        // A null return reaches callers of CacheUtils.getQueryContext as a null context.
        return null;
    }

    /**
     * 分页数据获取
     *
     * @param cacheKey  缓存的key
     * @param pageSized 分页大小
     * @param pageNo    页码
     */
    public List<IQOData> getQueryData(String cacheKey, int pageSized, int pageNo) {
        return new ArrayList();
    }

    /**
     * 获取所有数据
     *
     * @param cacheKey 缓存的key
     */
    public List<IQOData> getAllData(String cacheKey) {
        return new ArrayList();
    }

    /**
     * 获取数据
     *
     * @param cacheKey    缓存的key
     * @param fieldsList  字段列表
     * @param clazz       查询类型
     * @param orderByList 排序条件
     * @param pageSized   分页大小
     * @param pageNo      页码
     */
    public List<IQOData> getQueryData(String cacheKey, List<String> fieldsList, Class clazz, List<SortCondition> orderByList, int pageSized, int pageNo) {
        // CacheUtils turns a null from here into an empty list.
        return new ArrayList();
    }

    /**
     * 移除查询上下文
     *
     * @param cacheKey 缓存的key
     */
    public boolean removeContext(String cacheKey) {
        return true;
    }

    /**
     * 移除数据缓存
     *
     * @param cacheKey 缓存的key
     */
    public boolean removeData(String cacheKey) {
        // Returning false makes CacheUtils.removeQueryData throw a deleteCache error.
        return true;
    }
}
