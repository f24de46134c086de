/*
 * Reduces a LastModifiedBy value to what gets persisted: the key string inside its
 * LastModifiedByInfo association, or null when no association object is set.
 */
package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.api;

import com.caldanor.edp.cef.api.repository.INestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.ILastModifiedBy;

public class LastModifiedByPersistanceValueReader implements INestedPersistenceValueReader {

    @Override
    public Object getPersistenceValue(ICefData data) {

        // The cast assumes the caller passes an ILastModifiedBy, so any other ICefData fails with
        // ClassCastException.
        ILastModifiedBy tempData = (ILastModifiedBy) data;
        if (tempData.getLastModifiedBy() == null) {
            return null;
        }
        return tempData.getLastModifiedBy().getLastModifiedBy();
    }
}
