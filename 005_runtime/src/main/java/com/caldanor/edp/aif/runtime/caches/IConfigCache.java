/*
 * Returns the cached AIF config entity for a given id.
 */
package com.caldanor.edp.aif.runtime.caches;

import com.caldanor.edp.aif.common.entity.IAifConfigEntity;

/**
 * config缓存数据
 */
public interface IConfigCache extends IMetadataCache {
	IAifConfigEntity GetEntity_Id(String id);
}
