/*
 * Read-through cache for association-field data. Each public lookup takes the locker's read side
 * and builds a key from a prefix and the argument. On a hit it decodes the stored JSON into a new
 * object. On a miss it calls an abstract database method and stores the result as JSON before
 * returning it. The entity lookup keeps its entries under prefix A and the id-list lookup under
 * prefix B, and subclasses supply only the two database queries.
 */
package com.caldanor.edp.bif.runtime.caches.impl;

import com.caldanor.edp.aif.runtime.caches.impl.MetadataCacheImpl;
import com.caldanor.edp.bif.common.entity.IAssociationFieldsEntity;
import com.caldanor.edp.bif.common.entity.impl.FieldsAssociationEntity;
import com.caldanor.edp.bif.runtime.BifRtUtils;
import com.caldanor.edp.bif.runtime.caches.IAssociationFieldsCache;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;

public abstract class AssociationFieldsCache extends MetadataCacheImpl implements IAssociationFieldsCache {
    protected String GetCacheName() {
        return "bif-associationfields";
    }

    /**
     * 通过主键id获取数据
     *
     * @param id 主键id
     * @return
     */
    @Override
    public IAssociationFieldsEntity getEntity_Id(String id) {
        // Only the read side of the locker is taken, even around SetValue, so two callers that
        // miss the same key at once may both query the database and both store the result.
        getLocker().readLock().lock();
        try {
            IAssociationFieldsEntity ret;
            String key = super.BuildKey(KeyPrefixs.A, id);
            String value = GetValue(key);
            if (value == null) {
                ret = getEntity_Id_FromDB(id);
                // Nothing is stored before the throw, so an unknown id misses again and reaches
                // the database on every call.
                if (ret == null) {
                    throw BifRtUtils.getException("EDP_Bif_Runtime_0017", null, new String[]{id});
                }
                SetValue(key, ret.ConvertToJson());
            } else {
                // Because the cached form is JSON, each hit builds a new FieldsAssociationEntity,
                // and callers never share one instance.
                ret = new FieldsAssociationEntity();
                ret.LoadFromJson(value);
            }
            return ret;
        } finally {
            getLocker().readLock().unlock();
        }
    }


    /**
     * 通过主键id获取数据_从数据库
     *
     * @param id 主键id
     * @return
     */
    protected abstract IAssociationFieldsEntity getEntity_Id_FromDB(String id);


    /**
     * 通过关联实体id获取关联字段实体主键id列表
     *
     * @param relationId 关联实体Id
     * @return
     */
    @Override
    public List<String> getIds_RelationId(String relationId) {
        getLocker().readLock().lock();
        try {
            List<String> ret;
            String key = BuildKey(KeyPrefixs.B, relationId);
            String value = GetValue(key);
            if (value == null) {
                // This lookup makes no null check, so whatever list the database method returns,
                // an empty one included, is encoded and stored.
                ret = getIds_RelationId_FromDB(relationId);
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
     * 通过关联实体id获取关联字段实体主键id列表_从数据库
     *
     * @param relationId 关联实体Id
     * @return
     */
    protected abstract List<String> getIds_RelationId_FromDB(String relationId);

}
