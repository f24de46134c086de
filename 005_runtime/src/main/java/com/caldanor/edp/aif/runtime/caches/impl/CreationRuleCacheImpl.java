package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.ICreationRuleEntity;
import com.caldanor.edp.aif.common.entity.impl.CreationRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntityEx;
import com.caldanor.edp.aif.common.slimentity.impl.SlimCreationRuleEntity;
import com.caldanor.edp.aif.common.slimentity.impl.SlimCreationRuleEntityEx;
import com.caldanor.edp.aif.runtime.caches.ICreationRuleCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/** 
 AIF创建规则缓存
*/
public abstract class CreationRuleCacheImpl extends MetadataCacheImpl implements ICreationRuleCache
{
	@Override
	protected String GetCacheName()
	{
		return "aif_CreationRule";
	}

	@Override
	public ICreationRuleEntity GetEntity_Id(String id)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.A, id);
			ICreationRuleEntity ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = this.GetEntity_Id_FromDB(id);
				//add to cache
				this.SetValue(key, ret.ConvertToJson());
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				// Every hit builds a new CreationRuleEntity from cached JSON, so callers never
				// share an instance.
				ret = new CreationRuleEntity();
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
	 * Must not return null, because ConvertToJson is called on the result at once.
	 */
	protected abstract ICreationRuleEntity GetEntity_Id_FromDB(String id);


	@Override
	public ISlimCreationRuleEntity GetSlimEntity_Id(String id)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.B, id);
			ISlimCreationRuleEntity ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetSlimEntity_Id_FromDB(id);
				//add to cache
				this.SetValue(key, ret.ConvertToJson());
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				ret = new SlimCreationRuleEntity();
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
	 * Must not return null, because its JSON is what hits later read back.
	 */
	protected abstract ISlimCreationRuleEntity GetSlimEntity_Id_FromDB(String id);


	@Override
	public List<String> GetIds_SourceBeId(String sourceBeId)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.C, sourceBeId);
			List<String> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetIds_SourceBeId_FromDB(sourceBeId);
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

	protected abstract List<String> GetIds_SourceBeId_FromDB(String sourceBeId);


	@Override
	public List<String> GetIds_TargetBeId(String targetBeId)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.D, targetBeId);
			List<String> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetIds_TargetBeId_FromDB(targetBeId);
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

	protected abstract List<String> GetIds_TargetBeId_FromDB(String targetBeId);


	@Override
	public List<ISlimCreationRuleEntityEx> GetSlimEntities_SourceVoId_Enabled(String sourceVoId, boolean enabled)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.E, sourceVoId + enabled);
			List<ISlimCreationRuleEntityEx> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetSlimEntities_SourceVoId_Enabled_FromDB(sourceVoId, enabled);
				//add to cache
				this.SetValue(key, BpmnModelJsonHelper.ToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				// Elements are rebuilt as SlimCreationRuleEntityEx, whatever implementation the
				// database method returned on the miss.
				ret = BpmnModelJsonHelper.FromJson(value, SlimCreationRuleEntityEx.class);
			}
			return ret;
		}
		finally
		{
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<ISlimCreationRuleEntityEx> GetSlimEntities_SourceVoId_Enabled_FromDB(String sourceVoId, boolean enabled);


	@Override
	public List<ISlimCreationRuleEntityEx> GetSlimEntities_TargetVoId_Enabled(String targetVoId, boolean enabled)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.F, targetVoId + enabled);
			List<ISlimCreationRuleEntityEx> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetSlimEntities_TargetVoId_Enabled_FromDB(targetVoId, enabled);
				//add to cache
				this.SetValue(key, BpmnModelJsonHelper.ToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				ret = BpmnModelJsonHelper.FromJson(value, SlimCreationRuleEntityEx.class);
			}
			return ret;
		}
		finally
		{
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<ISlimCreationRuleEntityEx> GetSlimEntities_TargetVoId_Enabled_FromDB(String targetVoId, boolean enabled);


	@Override
	public List<ISlimCreationRuleEntityEx> GetSlimEntities_SourceVoId_TargetVoId_Enabled(String sourceVoId, String targetVoId, boolean enabled)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.G, sourceVoId + targetVoId + enabled);
			List<ISlimCreationRuleEntityEx> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetSlimEntities_SourceVoId_TargetVoId_Enabled_FromDB(sourceVoId, targetVoId, enabled);
				//add to cache
				this.SetValue(key, BpmnModelJsonHelper.ToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				ret = BpmnModelJsonHelper.FromJson(value, SlimCreationRuleEntityEx.class);
			}
			return ret;
		}
		finally
		{
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<ISlimCreationRuleEntityEx> GetSlimEntities_SourceVoId_TargetVoId_Enabled_FromDB(String sourceVoId, String targetVoId, boolean enabled);


	@Override
	public ISlimCreationRuleEntityEx GetEntityEx_Id(String id)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.H, id);
			ISlimCreationRuleEntityEx ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = this.GetEntityEx_Id_FromDB(id);
				//add to cache
				this.SetValue(key, ret.ConvertToJson());
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				ret = new SlimCreationRuleEntityEx();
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
	 * Must not return null, because ConvertToJson is called on the result before caching.
	 */
	protected abstract ISlimCreationRuleEntityEx GetEntityEx_Id_FromDB(String id);


	@Override
	public List<ICreationRuleEntity> GetEntities_SourceVoMetadataId(String sourceVoMetadataId)
	{
		//get read lock
		getLocker().readLock().lock();
		try
		{
			//key build
			String key = BuildKey(KeyPrefixs.I, sourceVoMetadataId);
			List<ICreationRuleEntity> ret = null;
			//gets data in cache
			String value = this.GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null)
			{
				//get data from DB
				ret = GetEntities_SourceVoMetadataId_FromDB(sourceVoMetadataId);
				//add to cache
				this.SetValue(key, BpmnModelJsonHelper.ToJson(ret));
			}
			else //if there is a value in the cache, the json string is directly deserialized
			{
				// Each element on a hit becomes a new CreationRuleEntity. Callers can change the
				// list without touching the cached text.
				ret = BpmnModelJsonHelper.FromJson(value, CreationRuleEntity.class);
			}
			return ret;
		}
		finally
		{
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<ICreationRuleEntity> GetEntities_SourceVoMetadataId_FromDB(String sourceVoMetadataId);

}
