/*
 * Read-through cache for document type metadata, found by id, by biz kind, or by biz kind plus biz
 * type. Each lookup holds the read lock from getLocker() and, on a hit, returns an entity parsed
 * from cached JSON. On a miss it calls an abstract loader, throws a not-found exception if the
 * loader returns null, and caches the entity's JSON. The finally block releases the lock on every
 * path.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.aif.runtime.caches.impl.MetadataCacheImpl;
import com.caldanor.edp.bif.common.entity.IDocumentTypeEntity;
import com.caldanor.edp.bif.common.entity.impl.DocumentTypeEntity;
import com.caldanor.edp.bif.runtime.BifRtUtils;
import com.caldanor.edp.bif.runtime.caches.IDocumentTypeCache;

/**
 * The  Implementation Of Document Type Cache
 */
public abstract class DocumentTypeCache extends MetadataCacheImpl implements IDocumentTypeCache {
    protected String GetCacheName() {
        return "bif-documenttype";
    }

    /**
     * 根据单据类型Id获取单据类型配置
     */
    @Override
    public IDocumentTypeEntity getEntity_Id(String id) {
        getLocker().readLock().lock();
        try {
            String key = super.BuildKey(KeyPrefixs.A, id);
            String value = GetValue(key);
            IDocumentTypeEntity ret;
            if (value == null) {
                ret = getEntity_Id_FromDB(id);
                // A null means an unknown id: EDP_Bif_Runtime_0014 is thrown and nothing is
                // stored.
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0014", null, new String[]{id});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new DocumentTypeEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract IDocumentTypeEntity getEntity_Id_FromDB(String id);

    /**
     * 根据业务对象获取单据类型配置
     */
    @Override
    public IDocumentTypeEntity getEntity_BizKind(String bizKind) {
        getLocker().readLock().lock();
        try {
            // Prefix B holds lookups by bizKind alone, apart from the combined key under C, so the
            // one-argument and two-argument lookups never share an entry.
            String key = super.BuildKey(KeyPrefixs.B, bizKind);
            String value = GetValue(key);
            IDocumentTypeEntity ret;
            if (value == null) {
                ret = getEntity_BizKind_FromDB(bizKind);
                if (ret == null) {
                    // An unmatched bizKind raises EDP_Bif_Runtime_0018, a different code from the
                    // combined lookup's 0015.
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0018", null, new String[]{bizKind});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new DocumentTypeEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract IDocumentTypeEntity getEntity_BizKind_FromDB(String bizKind);

    /**
     * 根据业务类型获取单据类型配置
     */
    @Override
    public IDocumentTypeEntity getEntity_BizKind_BizType(String bizKind, String bizType) {
        getLocker().readLock().lock();
        try {
            // The key puts the length of bizKind before the two joined strings; for example,
            // bizKind "PO" and bizType "01" give "2:PO01".
            String key = super.BuildKey(KeyPrefixs.C, String.valueOf(bizKind).length() + ":" + bizKind + bizType);
            String value = GetValue(key);
            IDocumentTypeEntity ret;
            if (value == null) {
                ret = getEntity_BizKind_BizType_FromDB(bizKind, bizType);
                if (ret == null) {
                    // Both arguments are passed to EDP_Bif_Runtime_0015 when no document type
                    // matches the pair.
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0015", null, new String[]{bizKind, bizType});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                ret = new DocumentTypeEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }

    protected abstract IDocumentTypeEntity getEntity_BizKind_BizType_FromDB(String bizKind, String bizType);
}
