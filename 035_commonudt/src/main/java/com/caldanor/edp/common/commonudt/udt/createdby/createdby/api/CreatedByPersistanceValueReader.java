package com.caldanor.edp.common.commonudt.udt.createdby.createdby.api;

import com.caldanor.edp.cef.api.repository.INestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity.ICreatedBy;

/**
 * 英文：The Persistence Value Read
 * 中文：持久化取值
 * <p>
 * The Persistence Value Read
 */
public class CreatedByPersistanceValueReader implements INestedPersistenceValueReader {
    /**
     * getPersistenceValue
     * 英文：Get the associated creator id as the persistence value
     * 中文：取关联的创建人ID作为持久化值
     */
    @Override
    public Object getPersistenceValue(ICefData data) {
         // Only ICreatedBy data may be passed; any other type fails this cast.
         ICreatedBy tempData = (ICreatedBy) data;
         // With no associated creator, null is stored instead of failing on the nested call.
         if(tempData.getCreatedBy()==null)
             return null;
         // Only the creator ID is stored, not the code or name.
         return tempData.getCreatedBy().getCreatedBy();
    }
}
