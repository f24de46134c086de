package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.ICreationProcessEntity;
import com.caldanor.edp.aif.common.entity.impl.CreationProcessEntity;
import com.caldanor.edp.aif.runtime.caches.ICreationProcessCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/** 
 AIF创建流程缓存
*/
public abstract class CreationProcessCacheImpl extends MetadataCacheImpl implements ICreationProcessCache
{
	@Override
	protected String GetCacheName()
	{
		return "aif_CreationProcess";
	}

	@Override
	public ICreationProcessEntity GetEntity_Id(String id)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.A, id);
			ICreationProcessEntity ret = null;
			//gets data in cache
			String value = GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetEntity_Id_FromDB(id);
				//add to cache
				SetValue(key, ret.ConvertToJson());
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				// A hit always yields a new CreationProcessEntity, so edits to it never reach the
				// cached JSON.
				ret = new CreationProcessEntity();
				ret.LoadFromJson(value);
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
	 * Must not return null, because ConvertToJson runs on the result before caching.
	 */
	protected abstract ICreationProcessEntity GetEntity_Id_FromDB(String id);


	@Override
	public List<String> GetIds_BizEventId_Enabled(String bizEventId, boolean enabled)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.B, bizEventId + enabled);
			List<String> ret = null;
			//gets data in cache
			String value = GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetIds_BizEventId_Enabled_FromDB(bizEventId, enabled);
				//add to cache
				SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				// Any non-null cached string counts as a hit, even one for an empty list, so the
				// database is skipped.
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

	protected abstract List<String> GetIds_BizEventId_Enabled_FromDB(String bizEventId, boolean enabled);

}
