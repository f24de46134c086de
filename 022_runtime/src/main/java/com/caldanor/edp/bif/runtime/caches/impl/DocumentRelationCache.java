/*
 * Read-through cache for document relation metadata, built on the same pattern as the other caches
 * here. Under the read lock from getLocker(), a prefixed key is looked up, and on a miss an
 * abstract subclass loader fills it. The lookup by relation id returns an entity rebuilt from
 * JSON. The lookups by upstream or downstream document type return lists of relation ids stored as
 * JSON.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.aif.runtime.caches.impl.MetadataCacheImpl;
import com.caldanor.edp.bif.common.entity.IDocumentRelationEntity;
import com.caldanor.edp.bif.common.entity.impl.DocumentRelationEntity;
import com.caldanor.edp.bif.runtime.BifRtUtils;
import com.caldanor.edp.bif.runtime.caches.IDocumentRelationCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

/**
 * The  Implementation Of Document Relation Cache
 */
public abstract class DocumentRelationCache extends MetadataCacheImpl implements IDocumentRelationCache {
    protected String GetCacheName() {
        return "bif-documentrelation";
    }

    /**
     * 根据单据关系Id获取单据关系配置
     */
    @Override
    public IDocumentRelationEntity getEntity_Id(String id) {
        getLocker().readLock().lock();
        try {
            String key = super.BuildKey(KeyPrefixs.A, id);
            String value = GetValue(key);
            IDocumentRelationEntity ret;
            if (value == null) {
                ret = getEntity_Id_FromDB(id);
                // A null relation raises EDP_Bif_Runtime_0016 and stores nothing, so the next call
                // for that id reloads.
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0016", null, new String[]{id});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new DocumentRelationEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract IDocumentRelationEntity getEntity_Id_FromDB(String id);

    /**
     * 根据上游单据类型获取单据关系配置
     */
    @Override
    public List<String> getIds_UpDocuTypeId(String upDocuTypeId) {
        getLocker().readLock().lock();
        try {
            // Prefixes B and C keep the upstream and downstream lists apart, so a type id used in
            // both roles gets two entries.
            String key = BuildKey(KeyPrefixs.B, upDocuTypeId);
            String value = GetValue(key);
            List<String> ret;
            if (value == null) {
                // No null or empty check here: the loaded list is serialized and cached as it is,
                // and a later hit parses it into a new list.
                ret = getIds_UpDocuTypeId_FromDB(upDocuTypeId);
                SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
            } else {
                ret = BpmnModelJsonHelper.StringListFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract List<String> getIds_UpDocuTypeId_FromDB(String upDocuTypeId);

    /**
     * 根据下游单据类型获取关系配置
     */
    @Override
    public List<String> getIds_DownDocuTypeId(String downDocuTypeId) {
        getLocker().readLock().lock();
        try {
            String key = BuildKey(KeyPrefixs.C, downDocuTypeId);
            String value = GetValue(key);
            List<String> ret;
            if (value == null) {
                // Mirror of the upstream lookup under prefix C; an empty result is likewise cached
                // rather than treated as a miss.
                ret = getIds_DownDocuTypeId_FromDB(downDocuTypeId);
                SetValue(key, BpmnModelJsonHelper.StringListToJson(ret));
            } else {
                ret = BpmnModelJsonHelper.StringListFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract List<String> getIds_DownDocuTypeId_FromDB(String downDocuTypeId);
}
