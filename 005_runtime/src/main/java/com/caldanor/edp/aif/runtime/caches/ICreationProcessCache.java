/*
 * Reads cached creation processes: one entity by id, or a biz event's process ids filtered by
 * enabled flag.
 */
package com.caldanor.edp.aif.runtime.caches;

import com.caldanor.edp.aif.common.entity.ICreationProcessEntity;

import java.util.List;

/**
 * creationprocess缓存数据
 */
public interface ICreationProcessCache extends IMetadataCache {
	ICreationProcessEntity GetEntity_Id(String id);
	List<String> GetIds_BizEventId_Enabled(String bizEventId, boolean enabled);
}
