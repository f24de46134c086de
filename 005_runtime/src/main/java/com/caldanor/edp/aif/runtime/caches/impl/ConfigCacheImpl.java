package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.IAifConfigEntity;
import com.caldanor.edp.aif.common.entity.impl.AifConfigEntity;
import com.caldanor.edp.aif.runtime.caches.IConfigCache;

/** 
 AIF项目配置缓存
 
*/
public abstract class ConfigCacheImpl extends MetadataCacheImpl implements IConfigCache
{
	/**
	 * Each cache class returns its own name. Project configuration entries live under this one.
	 */
	@Override
	protected String GetCacheName()
	{
		return "aif_config";
	}

	@Override
	public IAifConfigEntity GetEntity_Id(String id)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = super.BuildKey(KeyPrefixs.A, id);
			IAifConfigEntity ret = null;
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
				// Every hit builds a fresh AifConfigEntity from the cached JSON. The cache holds
				// text only, never the object.
				ret = new AifConfigEntity();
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
	 * Must not return null, because ConvertToJson is called on the result straight away.
	 */
	protected abstract IAifConfigEntity GetEntity_Id_FromDB(String id);

}
