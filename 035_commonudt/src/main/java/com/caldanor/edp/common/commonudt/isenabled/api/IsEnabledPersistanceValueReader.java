/*
 * Converts an IsEnabled value to its stored form. A true isNull flag returns null; otherwise the
 * enum's ordinal goes to Enum2VarcharProcesser.
 */
package com.caldanor.edp.common.commonudt.isenabled.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.Enum2VarcharProcesser;
import com.caldanor.edp.common.commonudt.isenabled.entity.IIsEnabled;

public class IsEnabledPersistanceValueReader implements INullableNestedPersistenceValueReader {
    @Override
    public Object getPersistenceValue(ICefData data, boolean isNull){
        if (isNull) {
            return null;
        }
        IIsEnabled cdata = (IIsEnabled) data;
        // Stores the ordinal, not getValue(). Both are 0 for Disable and 1 for Enable, so Enable
        // is written from 1, but reordering the constants would change stored values. A null enum
        // throws NullPointerException here.
        Object value = cdata.getIsEnabled().ordinal();
        return Enum2VarcharProcesser.getInstacne().transType(value);
    }
    @Override
    public Object getPersistenceValue(ICefData data){
        return getPersistenceValue(data, false);
    }
}
