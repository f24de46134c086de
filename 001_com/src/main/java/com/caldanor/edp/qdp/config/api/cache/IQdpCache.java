package com.caldanor.edp.qdp.config.api.cache;

import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.qdp.config.utils.JTwoTuple;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.cache.Cache;

import org.apache.ignite.client.ClientCache;

/**
 * 缓存接口
 * */
public interface IQdpCache {
    /**
     * 缓存数据存入
     *
     * @param key
     * @param value
     * @return
     * */
    boolean putData(Object key,Object value);

    /**
     * 多个缓存数据存入
     *
     * @param key
     * @param value
     * @return
     * */
    <K,V> boolean putData(List<K> key,List<V> value);

    /**
     * 多个缓存数据存入
     *
     * @param key
     * @param value
     * @return
     * */
    <K,V> boolean putData(List<K> key,List<V> value,List columnValues);

    /**
     * 根据SQL缓存数据存入
     * */
    boolean putDataBySql(String sql,Object[] params);

    /**
     * 根据动态结果行缓存数据
     * */
    boolean putDataByDynamicResRows(List<DynamicResultRow> drr);

    /**
     * 根据SQL获取数据
     * */
    JTwoTuple<List<String>,List<Object[]>> getDataBySql(String sql);

    /**
     * 根据SQL获取数据
     * */
    JTwoTuple<List<String>,List<Object[]>> getDataBySql(String sql,Object[] params);

    /**
     * 根据SQL获取数据
     * */
    JTwoTuple<List<String>,List<Object[]>> getDataBySql(String sql, boolean resultWithCloumName, Object[] params);

    /**
     * 获取所有数据
     * @return
     */
    Map getAllData();

    /**
     * 根据一组条件获取所有数据
     * @param keys
     * @return
     */
    Map getAllData(Set keys);

    /**
     * 根据key值获取单点数据
     */
    Object getDataByKey(Object key);
    /**
     * 根据SQL更新数据
     * */
    boolean updateDataBySql(String sql);

    /**
     * 根据SQL更新数据
     * */
    boolean updateDataBySql(String sql,Object[] params);

    /**
     * 根据key值更新数据
     * @param key key值
     * @param value value值
     * @return 更新结果
     */
    public <K,V> boolean updateDataByKey(K key, V value);

    /**
     * 按缓存key移除数据
     * @param key
     * @return
     */
    Boolean remove(Object key);

    /**
     * 清除缓存数据
     * */
    Boolean clear();

    /**
     * 销毁缓存
     */
    Boolean destroy();

    /**
     * Deprecated accessor for the javax.cache Cache behind this wrapper; code using it depends on
     * that store directly instead of on the methods above.
     */
    @Deprecated
    Cache getContentCache();

    /**
     * Sets the javax.cache Cache this wrapper reads and writes; it is the counterpart of
     * getContentCache.
     */
    void setCache(Cache cache);

    /**
     * Deprecated accessor for the Ignite thin-client ClientCache behind this wrapper.
     */
    @Deprecated
    ClientCache getClientContentCache();

    /**
     * Sets the Ignite thin-client cache; it is the counterpart of getClientContentCache.
     */
    void setClientContentCache(ClientCache clientCache);
}
