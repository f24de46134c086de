/*
 * Runs a subclass-supplied query and writes a non-empty result to the query cache, keyed by a
 * manager code and md5 and described by the data class's property fields. saveSyncCache does this
 * on the caller's thread and returns the list. saveAsyncCache does it on a background task and
 * returns at once. It uses the shared async flag set from CacheConfig so that one task at a time
 * runs per md5.
 */
package com.caldanor.edp.qdp.spi.cache;

import com.caldanor.edp.qdp.api.cache.IQueryCacheService;
import com.caldanor.edp.qdp.api.exception.QORuntimeException;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.QueryResultWithType;
import com.caldanor.edp.qdp.api.util.CacheConfig;
import com.caldanor.edp.qdp.api.util.CacheUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

public abstract class AbstractQueryCacheService implements IQueryCacheService {

    /**
     * A null or empty result is returned as is and nothing is written; the same list object is
     * returned whether or not it was cached.
     */
    @Override
    public List<IQOData> saveSyncCache(String qoManagerCode, String md5, Class dataClazz) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        //① 调用用户自定义查询执行方法获取查询结果，（by 子类重写）
        List<IQOData> dataList = executeCustomQuery();
        //② 查询结果存入缓存
        if (dataList != null && dataList.size() > 0) {
            // 1、构建缓存的Fields
            LinkedHashMap<String, String> fields = CacheUtils.buildPropertyFields(dataClazz);
            // 2、构建缓存对象
            QueryResultWithType queryResultWithType = new QueryResultWithType(dataClazz, dataList);
            // 3、Set数据到缓存
            CacheUtils.saveQueryData(qoManagerCode, md5, fields, queryResultWithType);
        }
        return dataList;
    }

    @Override
    public void saveAsyncCache(String qoManagerCode, String md5, Class dataClazz) {
        // md5 is added before the background task is submitted and removed when it completes, so a call
        // made while that query runs returns without starting another.
        boolean started;
        // The check and the add happen under one lock on the shared set, so two callers with the
        // same md5 cannot both see it absent and both start a task.
        synchronized (CacheConfig.current().getAsyncFlags()) {
            started = !CacheConfig.current().getAsyncFlags().contains(md5);
            if (started) {
                CacheConfig.current().getAsyncFlags().add(md5);
            }
        }
        if (started) {//同一个工作线程，标识只允许有一个线程执行
            // 查询结果异步存入缓存
            RequestAttributes reqArr = RequestContextHolder.getRequestAttributes();
            // Re-binds the same request attributes on the calling thread, flagged as not
            // inheritable by child threads.
            RequestContextHolder.setRequestAttributes(reqArr, false);
            // Submitted without an executor, so it runs on the common ForkJoinPool; the future is
            // not kept, so this method returns before the query finishes.
            CompletableFuture.supplyAsync(() -> {
                System.out.println("Query Data Thread Start!");
                List<IQOData> datas = null;
                try {
                    datas = executeCustomQuery();
                } catch (Exception e) {
                    throw new QORuntimeException(null, null, e);
                }
                return datas;
            }).whenComplete((r, e) -> {
                // The flag is removed before the save below, on success or failure, so a failed
                // query does not block later calls for this md5, and a new call may start while
                // this save is still running.
                synchronized (CacheConfig.current().getAsyncFlags()) {
                    CacheConfig.current().getAsyncFlags().remove(md5);
                }
                if (r != null && r.size() > 0) {
                    // 1、构建缓存的Fields
                    LinkedHashMap<String, String> fields = CacheUtils.buildPropertyFields(dataClazz);
                    // 2、构建缓存对象
                    QueryResultWithType queryResultWithType = new QueryResultWithType(dataClazz, r);
                    // 3、Set数据缓存
                    CacheUtils.saveQueryData(qoManagerCode, md5, fields, queryResultWithType);
                }
                System.out.println("Query Data Thread Completed!");
            }).exceptionally(e -> {
                return new ArrayList<>();
            });
        }
    }
}
