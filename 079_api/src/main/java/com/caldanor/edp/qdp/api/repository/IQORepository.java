/*
 * Data-access contract for the statement passed as bql: counting rows, executing statements that
 * return an int, fetching IQOData rows, fetching one scalar value and creating an empty row.
 * Counting, executing and querying each accept parameters in three shapes: a name-to-value map, a
 * positional list of strings, or a filter map keyed by name with a field list. Paged query
 * overloads add pageIndex and pageSize, and the queryByAuthInfos variants also take QOAuthInfo
 * entries. setQueryContext supplies the manager context.
 */
package com.caldanor.edp.qdp.api.repository;

import com.caldanor.edp.qdp.api.queryentity.QOAuthInfo;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;
import com.caldanor.edp.qdp.api.queryresult.IQOData;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

public interface IQORepository {
    void setQueryContext(IQOManagerContext context);

    /**
     * Unlike the other overloads, this declares the broad Exception, so callers must handle any
     * checked exception.
     */
    int count(String bql) throws Exception;

    /**
     * 查询总条数
     * @param bql
     * @param paramValues
     * @return
     * @throws IllegalAccessException
     */
    int count(String bql, List<String> paramValues)
        throws IllegalAccessException;

    /**
     * 查询总条数
     * @param bql
     * @param filters
     * @param fields
     * @return
     * @throws IllegalAccessException
     */
    int count(String bql, HashMap<String, HashMap<String, String>> filters,
        List<String> fields) throws IllegalAccessException;

    int excuteBql(String bql, HashMap<String, Object> parameters) throws IllegalAccessException;

    int excuteBql(String bql, List<String> paramValues) throws IllegalAccessException;

    int excuteBql(String bql, HashMap<String, HashMap<String, String>> filters, List<String> fields)
        throws IllegalAccessException;

    List<IQOData> query(String bql, HashMap<String, Object> parameters) throws IllegalAccessException;

    List<IQOData> query(String bql, List<String> paramValues) throws IllegalAccessException;

    /**
     * Same parameter shape as the map-based query, with a list of QOAuthInfo entries passed
     * alongside.
     */
    List<IQOData> queryByAuthInfos(String bql, HashMap<String, Object> parameters,
        List<QOAuthInfo> qoAuthInfos) throws IllegalAccessException;

    List<IQOData> query(String bql, HashMap<String, HashMap<String, String>> filters,
        List<String> fields) throws IllegalAccessException;

    List<IQOData> query(String bql, HashMap<String, Object> parameters, int pageIndex, int pageSize)
        throws IllegalAccessException;

    List<IQOData> query(String bql, List<String> paramValues, int pageIndex, int pageSize)
        throws IllegalAccessException;

    List<IQOData> queryByAuthInfos(String bql, HashMap<String, Object> parameters, int pageIndex, int pageSize,
        List<QOAuthInfo> qoAuthInfos) throws IllegalAccessException;

    List<IQOData> query(String bql, HashMap<String, HashMap<String, String>> filters,
        List<String> fields, int pageIndex, int pageSize) throws IllegalAccessException;

    /**
     * Returns a bare Object, so callers cast it to whatever type the statement yields.
     */
    Object queryScalar(String bql, HashMap<String, Object> parameters) throws IllegalAccessException;

    /** 创建QoData数据* */
    IQOData newQoData()
        throws InvocationTargetException, InstantiationException, IllegalAccessException;

    /**
     * Takes the filter and order-by as separate strings next to the statement and its named
     * parameters.
     */
    List<IQOData> query(String bql, String filter, String orderBy, HashMap<String, Object> parameters)
        throws IllegalAccessException;
}
