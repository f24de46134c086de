/*
 * Caches writeback process entities by ID, and lists of IDs by business event and enabled flag,
 * each under its own key prefix. Misses are filled from abstract database loaders and the results
 * are stored as JSON strings.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.IWritebackProcessEntity;
import com.caldanor.edp.aif.common.entity.impl.WritebackProcessEntity;
import com.caldanor.edp.aif.runtime.caches.IWritebackProcessCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/**
 * 回写流程定义元数据实体缓存基类
 *
 */
public abstract class WritebackProcessCacheImpl extends MetadataCacheImpl implements IWritebackProcessCache {


    @Override
    protected String GetCacheName() {
        return "aif_WritebackProcess";
    }

    /**
     * 获得回写流程定义元数据实体
     *
     * @param id ID
     * @return 回写流程定义元数据实体 {@link IWritebackProcessEntity}
     */

    @Override
    public IWritebackProcessEntity GetEntity_Id(String id) {
        getLocker().readLock().lock();
        try {
            // On a hit the entity is rebuilt from JSON into a new WritebackProcessEntity, so each
            // call returns its own object.
            String key = BuildKey(KeyPrefixs.A, id);
            String value = GetValue(key);
            IWritebackProcessEntity ret;
            if (value == null) {
                // The loader must return a non-null entity, since its JSON is taken before
                // caching.
                ret = GetEntity_Id_FromDB(id);
                SetValue(key, ret.ConvertToJson());

            } else {
                ret = new WritebackProcessEntity();
                ret.LoadFromJson(value);
            }

            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    /**
     * 从数据库获得回写流程定义元数据实体
     *
     * @param id ID
     * @return 回写流程定义元数据实体 {@link IWritebackProcessEntity}
     */
    protected abstract IWritebackProcessEntity GetEntity_Id_FromDB(String id);

    /**
     * 获得启用状态的回写流程定义元数据实体ID列表
     *
     * @param bizEventId BizEventId
     * @param enabled    Enabled
     * @return 回写流程定义元数据实体IDs {@link List} of {@link String}
     */

    @Override
    public List<String> GetIds_BizEventId_Enabled(String bizEventId, boolean enabled) {
        getLocker().readLock().lock();
        try {
            // The flag is appended to the ID as text: event "E1" with true gives key "B-E1true". A
            // null event ID becomes "nulltrue" and so is not rejected by BuildKey.
            String key = BuildKey(KeyPrefixs.B, bizEventId + enabled);
            String value = GetValue(key);
            List<String> ret;
            if (value == null) {
                ret = GetIds_BizEventId_Enabled_FromDB(bizEventId, enabled);
                SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));

            } else {
                ret = BpmnModelJsonHelper.StringListFromJson(value);
            }

            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    /**
     * 从数据库获得启用状态的回写流程定义元数据实体ID列表
     *
     * @param bizEventId BizEventId
     * @param enabled    Enabled
     * @return 回写流程定义元数据实体IDs {@link List} of {@link String}
     */
    protected abstract List<String> GetIds_BizEventId_Enabled_FromDB(String bizEventId, boolean enabled);
}
