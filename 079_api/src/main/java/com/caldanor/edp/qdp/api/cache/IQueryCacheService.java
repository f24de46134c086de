package com.caldanor.edp.qdp.api.cache;

import com.caldanor.edp.qdp.api.queryresult.IQOData;

import java.util.List;

/**
 * Both save methods take the query bean and its parameter string. Only the synchronous one returns
 * the cached data.
 */
public interface IQueryCacheService {
	/** 
	 数据缓存
	 
	 @return 数据
	*/
	List<IQOData> executeCustomQuery() throws IllegalAccessException, NoSuchMethodException, InstantiationException;

	/** 
	 同步缓存
	 
	 @param parameters 结构化参数字符串
	 @param qoType qo类型
	*/
	List<IQOData> saveSyncCache(String queryBean, String parameters, Class qoType) throws IllegalAccessException, NoSuchMethodException, InstantiationException;

	/** 
	 非同步缓存服务（只对结构化数据做更新，不返回内容）
	 
	 @param parameters 结构化参数字符串
	 @param qoType qo类型
	*/
    void saveAsyncCache(String queryBean, String parameters, Class qoType);

}
