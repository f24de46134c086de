package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.runtime.caches.IBizFlowChartCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/** 
 AIF业务流程缓存
 
*/
public abstract class BizFlowChartCacheImpl extends MetadataCacheImpl implements IBizFlowChartCache
{
	/**
	 * Each cache class returns its own name. All flowchart lookups below share this one.
	 */
	@Override
	protected String GetCacheName()
	{
		return "aif_BizFlowchart";
	}

	@Override
	public List<String> GetCreationProcessesIdsBySourceVoId(String flowchartId, String sourceVoId, String bizEventId)
	{
		//get read lock
		getLocker().readLock().lock();
		// The lock is released in finally, so a throwing database load or JSON parse cannot leave
		// it held.
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.A, flowchartId + sourceVoId + bizEventId);
			List<String> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetCreationProcessesIds_FlowchartId_SourceVoId_BizEventId_FromDB(flowchartId, sourceVoId, bizEventId);
				//add to cache
				this.SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				// A hit parses into a new list on each call, so callers can change it without
				// touching the cached text.
				ret = BpmnModelJsonHelper.StringListFromJson(value);
			}
			return ret;
		}
		finally
		{
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	/**
	 * The result is serialized with StringListToJson before it is returned, so it must be a list
	 * of strings that helper accepts.
	 */
	protected abstract List<String> GetCreationProcessesIds_FlowchartId_SourceVoId_BizEventId_FromDB(String flowchartId, String sourceVoId, String bizEventId);


	@Override
	public List<String> GetWritebackProcessesIdsBySourceVoId(String flowchartId, String sourceVoId, String bizEventId)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.B, flowchartId + sourceVoId + bizEventId);
			List<String> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetWritebackProcessesIds_FlowchartId_SourceVoId_BizEventId_FromDB(flowchartId, sourceVoId, bizEventId);
				//add to cache
				this.SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				ret = BpmnModelJsonHelper.StringListFromJson(value);
			}
			return ret;
		}
		finally
		{
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<String> GetWritebackProcessesIds_FlowchartId_SourceVoId_BizEventId_FromDB(String flowchartId, String sourceVoId, String bizEventId);


	@Override
	public List<String> GetCreationRuleIdsByVoId(String flowchartId, String sourceVoId, String targetVoId)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.C, flowchartId + sourceVoId + targetVoId);
			List<String> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetCreationRuleIds_FlowchartId_SourceVoId_TargetVoId_FromDB(flowchartId, sourceVoId, targetVoId);
				//add to cache
				this.SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				ret = BpmnModelJsonHelper.StringListFromJson(value);
			}
			return ret;
		}
		finally
		{
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<String> GetCreationRuleIds_FlowchartId_SourceVoId_TargetVoId_FromDB(String flowchartId, String sourceVoId, String targetVoId);


	@Override
	public List<String> GetCreationRuleIdsBySourceVoId(String flowchartId, String sourceVoId)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.D, flowchartId + sourceVoId);
			List<String> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetCreationRuleIds_FlowchartId_SourceVoId_FromDB(flowchartId, sourceVoId);
				//add to cache
				this.SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				ret = BpmnModelJsonHelper.StringListFromJson(value);
			}
			return ret;
		}
		finally
		{
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<String> GetCreationRuleIds_FlowchartId_SourceVoId_FromDB(String flowchartId, String sourceVoId);


	@Override
	public List<String> GetCreationRuleIdsByTargetVoId(String flowchartId, String targetVoId)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.E, flowchartId + targetVoId);
			List<String> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetCreationRuleIds_FlowchartId_TargetVoId_FromDB(flowchartId, targetVoId);
				//add to cache
				this.SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				ret = BpmnModelJsonHelper.StringListFromJson(value);
			}
			return ret;
		}
		finally
		{
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<String> GetCreationRuleIds_FlowchartId_TargetVoId_FromDB(String flowchartId, String targetVoId);


}
