/*
 * Reads cached writeback processes: one entity by id, or a biz event's process ids filtered by
 * enabled flag.
 */
package com.caldanor.edp.aif.runtime.caches;

import com.caldanor.edp.aif.common.entity.IWritebackProcessEntity;

import java.util.List;

/**
 * writebackprocess缓存数据
 */
public interface IWritebackProcessCache extends IMetadataCache {
    IWritebackProcessEntity GetEntity_Id(String id);
    List<String> GetIds_BizEventId_Enabled(String bizEventId, boolean enabled);
}
