package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.TextValue;
import com.caldanor.edp.aif.common.entity.IBizEventEntity;
import com.caldanor.edp.aif.common.entity.impl.BizEventEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimBizEventEntity;
import com.caldanor.edp.aif.common.slimentity.impl.SlimBizEventEntity;
import com.caldanor.edp.aif.runtime.caches.IBizEventCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/**
 * Read-through cache for business events. Each lookup holds only the read lock, so lookups run
 * alongside one another and are kept out only while the write lock is held.
 */
public abstract class BizEventCacheImpl extends MetadataCacheImpl implements IBizEventCache {
	@Override
	protected String GetCacheName() {
		return "aif_BizEvent";
	}

	@Override
	public IBizEventEntity GetEntity_Id(String id) {
		//get read lock
		getLocker().readLock().lock();
		// The lock is taken before the try and released in finally, so it is freed even when the
		// database load or JSON parsing throws.
		try {
			//key build
			String key = BuildKey(KeyPrefixs.A, id);
			IBizEventEntity ret = null;
			//gets data in cache
			String value = GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null) {
				//get data from DB
				ret = GetEntity_Id_FromDB(id);
				//add to cache
				SetValue(key, ret.ConvertToJson());
			} else {//if there is a value in the cache, the json string is directly deserialized
				ret = new BizEventEntity();
				// Every hit parses into a new BizEventEntity, so callers never share one instance
				// through the cache.
				ret.LoadFromJson(value);
			}
			return ret;
		} finally {
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	/**
	 * Must not return null, because ConvertToJson is called on the result before anything is
	 * stored.
	 */
	protected abstract IBizEventEntity GetEntity_Id_FromDB(String id);


	@Override
	public ISlimBizEventEntity GetSlimEntity_Id(String id) {
		//get read lock
		getLocker().readLock().lock();
		try {
			//key build
			String key = BuildKey(KeyPrefixs.B, id);
			ISlimBizEventEntity ret = null;
			//gets data in cache
			String value = GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null) {
				//get data from DB
				ret = GetSlimEntity_Id_FromDB(id);
				//add to cache
				SetValue(key, ret.ConvertToJson());
			} else {//if there is a value in the cache, the json string is directly deserialized
				ret = new SlimBizEventEntity();
				ret.LoadFromJson(value);
			}
			return ret;
		} finally {
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract ISlimBizEventEntity GetSlimEntity_Id_FromDB(String id);


	@Override
	public List<String> GetIds_BeId(String beId) {
		//get read lock
		getLocker().readLock().lock();
		try {
			//key build
			String key = BuildKey(KeyPrefixs.C, beId);
			List<String> ret = null;
			//gets data in cache
			String value = GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null) {
				//get data from DB
				ret = GetIds_BeId_FromDB(beId);
				//add to cache
				SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
			} else {//if there is a value in the cache, the json string is directly deserialized
				ret = BpmnModelJsonHelper.StringListFromJson(value);
			}
			return ret;
		} finally {
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<String> GetIds_BeId_FromDB(String beId);


	@Override
	public List<String> GetIds_BeId_Enabled(String beId) {
		//get read lock
		getLocker().readLock().lock();
		try {
			//key build
			String key = BuildKey(KeyPrefixs.D, beId);
			List<String> ret = null;
			//gets data in cache
			String value = GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null) {
				//get data from DB
				ret = GetIds_BeId_Enabled_FromDB(beId);
				//add to cache
				SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
			} else {//if there is a value in the cache, the json string is directly deserialized
				ret = BpmnModelJsonHelper.StringListFromJson(value);
			}
			return ret;
		} finally {
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract List<String> GetIds_BeId_Enabled_FromDB(String beId);


	@Override
	public String GetCanDoExpression_TextId(String textId) {
		//get read lock
		getLocker().readLock().lock();
		try {
			//key build
			String key = BuildKey(KeyPrefixs.E, textId);
			String ret = null;
			//gets data in cache
			TextValue cacheValue = GetCacheValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (cacheValue == null) {
				//get data from DB
				ret = GetCanDoExpression_TextId_FromDB(textId);
				//add to cache
				cacheValue = new TextValue();
				// A null expression from the database is still wrapped and stored. Later calls
				// then find a non-null TextValue and return null without querying again.
				cacheValue.setValue(ret);
				SetCacheValue(key, cacheValue);
			} else {//if there is a value in the cache, it is used directly
				ret = cacheValue.getValue();
			}
			return ret;
		} finally {
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract String GetCanDoExpression_TextId_FromDB(String textId);


	@Override
	public String GetBizFlowchartIdExpression_TextId(String textId) {
		//get read lock
		getLocker().readLock().lock();
		try {
			//key build
			String key = BuildKey(KeyPrefixs.F, textId);
			String ret = null;
			//gets data in cache
			TextValue cacheValue = GetCacheValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (cacheValue == null) {
				//get data from DB
				ret = GetBizFlowchartIdExpression_TextId_FromDB(textId);
				//add to cache
				cacheValue = new TextValue();
				cacheValue.setValue(ret);
				SetCacheValue(key, cacheValue);
			} else {//if there is a value in the cache, it is used directly
				ret = cacheValue.getValue();
			}
			return ret;
		} finally {
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract String GetBizFlowchartIdExpression_TextId_FromDB(String textId);

}
