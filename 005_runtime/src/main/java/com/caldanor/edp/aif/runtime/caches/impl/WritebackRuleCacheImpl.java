/*
 * Caches writeback rule data in three forms: full entity by ID, slim entity by ID, and entity list
 * by source VO metadata ID. Each form has its own key prefix (A, B, C), so one ID can hold both a
 * full and a slim entry. Every lookup takes the same path under the shared read lock: build the
 * key and read the string. On a miss it calls the matching abstract loader and stores its JSON;
 * otherwise it parses the stored JSON into the concrete entity class.
 */
package com.caldanor.edp.aif.runtime.caches.impl;

import com.caldanor.edp.aif.common.entity.IWritebackRuleEntity;
import com.caldanor.edp.aif.common.entity.impl.WritebackRuleEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimWritebackRuleEntity;
import com.caldanor.edp.aif.common.slimentity.impl.SlimWritebackRuleEntity;
import com.caldanor.edp.aif.runtime.caches.IWritebackRuleCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/**
 * 回写规则元数据实体缓存基类
 *
 */
public abstract class WritebackRuleCacheImpl extends MetadataCacheImpl implements IWritebackRuleCache {


    @Override
    protected String GetCacheName() {
        return "aif_WritebackRule";
    }

    /**
     * 获得回写规则元数据实体
     *
     * @param id ID
     * @return 回写规则元数据实体 {@link IWritebackRuleEntity}
     */

    @Override
    public IWritebackRuleEntity GetEntity_Id(String id) {
        getLocker().readLock().lock();
        try {
            // For ID "7" the full entity lives at "A-7" and the slim one at "B-7", so filling one
            // does not fill the other.
            String key = BuildKey(KeyPrefixs.A, id);
            String value = GetValue(key);
            IWritebackRuleEntity ret;
            if (value == null) {
                ret = GetEntity_Id_FromDB(id);
                // The loader must return a non-null entity, as its JSON is produced before the
                // put.
                SetValue(key, ret.ConvertToJson());

            } else {
                ret = new WritebackRuleEntity();
                ret.LoadFromJson(value);
            }

            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    /**
     * 从数据库获得回写规则元数据实体
     *
     * @param id ID
     * @return 回写规则元数据实体 {@link IWritebackRuleEntity}
     */
    protected abstract IWritebackRuleEntity GetEntity_Id_FromDB(String id);

    /**
     * 获得精简的回写规则元数据实体
     *
     * @param id ID
     * @return 精简的回写规则元数据实体 {@link ISlimWritebackRuleEntity}
     */

    @Override
    public ISlimWritebackRuleEntity GetSlimEntity_Id(String id) {
        getLocker().readLock().lock();
        try {
            String key = BuildKey(KeyPrefixs.B, id);
            String value = GetValue(key);
            ISlimWritebackRuleEntity ret;
            if (value == null) {
                ret = GetSlimEntity_Id_FromDB(id);
                SetValue(key, ret.ConvertToJson());

            } else {
                // Hits are parsed into SlimWritebackRuleEntity, the concrete type behind the slim
                // loader's interface.
                ret = new SlimWritebackRuleEntity();
                ret.LoadFromJson(value);
            }

            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    /**
     * 从数据库获得精简的回写规则元数据实体
     *
     * @param id ID
     * @return 精简的回写规则元数据实体 {@link ISlimWritebackRuleEntity}
     */
    protected abstract ISlimWritebackRuleEntity GetSlimEntity_Id_FromDB(String id);

    /**
     * 获得指定源VO元数据ID的回写规则实体信息
     *
     * @param sourceVoMetadataId 源VO元数据ID
     * @return 回写规则实体信息 {@link List} of {@link IWritebackRuleEntity}
     */

    @Override
    public List<IWritebackRuleEntity> GetEntities_SourceVoMetadataId(String sourceVoMetadataId) {
        getLocker().readLock().lock();
        try {
            String key = BuildKey(KeyPrefixs.C, sourceVoMetadataId);
            String value = GetValue(key);
            List<IWritebackRuleEntity> ret;
            if (value == null) {
                ret = GetEntities_SourceVoMetadataId_FromDB(sourceVoMetadataId);
                // The whole list is stored as one JSON string, so a change to a single rule shows
                // only after the entry expires or ResetCache runs.
                SetValue(key, BpmnModelJsonHelper.ToJson(ret));

            } else {
                // Hits come back as WritebackRuleEntity instances, whatever concrete type the
                // loader returned.
                ret = BpmnModelJsonHelper.FromJson(value, WritebackRuleEntity.class);

            }

            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    /**
     * 从数据库获得指定源VO元数据ID的回写规则实体信息
     *
     * @param sourceVoMetadataId 源VO元数据ID
     * @return 回写规则实体信息 {@link List} of {@link IWritebackRuleEntity}
     */
    protected abstract List<IWritebackRuleEntity> GetEntities_SourceVoMetadataId_FromDB(String sourceVoMetadataId);
}
