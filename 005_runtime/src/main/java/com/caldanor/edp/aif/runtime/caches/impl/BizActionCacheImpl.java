package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.IBizActionEntity;
import com.caldanor.edp.aif.common.entity.impl.BizActionEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimBizActionEntity;
import com.caldanor.edp.aif.common.slimentity.impl.SlimBizActionEntity;
import com.caldanor.edp.aif.runtime.caches.IBizActionCache;

/**
 * Read-through cache for business action entities. Subclasses load from the database; this class
 * builds keys, holds the read lock and round-trips JSON.
 */
public abstract class BizActionCacheImpl extends MetadataCacheImpl implements IBizActionCache {
	@Override
	protected String GetCacheName() {
		return "aif_BizAction";
	}

	@Override
	public IBizActionEntity GetEntity_Id(String id) {
		//get read lock
		getLocker().readLock().lock();
		try {
			//key build
			String key = super.BuildKey(KeyPrefixs.A, id);
			IBizActionEntity ret = null;
			//gets data in cache
			String value = GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null) {
				//get data from DB
				ret = GetEntity_Id_FromDB(id);
				//add to cache
				SetValue(key, ret.ConvertToJson());
			} else {//if there is a value in the cache, the json string is directly deserialized
				// Only JSON text is cached, so each hit builds a fresh entity. Changing the
				// returned object never alters what later callers read.
				ret = new BizActionEntity();
				ret.LoadFromJson(value);
			}
			return ret;
		} finally {
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	/**
	 * Must not return null, because the caller calls ConvertToJson on the result at once.
	 */
	protected abstract IBizActionEntity GetEntity_Id_FromDB(String id);


	@Override
	public ISlimBizActionEntity GetSlimEntity_Id(String id) {
		//get read lock
		getLocker().readLock().lock();
		try {
			//key build
			String key = super.BuildKey(KeyPrefixs.B, id);
			ISlimBizActionEntity ret = null;
			//gets data in cache
			String value = GetValue(key);
			//if there is no value in the cache, data is obtained from the DB first
			if (value == null) {
				//get data from DB
				ret = GetSlimEntity_Id_FromDB(id);
				//add to cache
				SetValue(key, ret.ConvertToJson());
			} else {//if there is a value in the cache, the json string is directly deserialized
				ret = new SlimBizActionEntity();
				ret.LoadFromJson(value);
			}
			return ret;
		} finally {
			//release read lock
			getLocker().readLock().unlock();
		}
	}

	protected abstract ISlimBizActionEntity GetSlimEntity_Id_FromDB(String id);

}
