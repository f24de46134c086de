/*
 * Extracts the IsDetail field of a ParentHierarchyInfo value and converts it with
 * Bool2CharProcesser for storage. The one-argument overload delegates with isnull false, so both
 * entry points share the same conversion.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.Bool2CharProcesser;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;

public class IsDetailPersistanceValueReader implements INullableNestedPersistenceValueReader {
    @Override
    public  Object getPersistenceValue(ICefData cefData, boolean isnull){
        // The cast throws ClassCastException if the data is not an IParentHierarchyInfo.
        IParentHierarchyInfo cdata = (IParentHierarchyInfo) cefData;
        Object value = cdata.getIsDetail();
        return Bool2CharProcesser.getInstacne().transType(value, isnull);
    }
    @Override
    public Object getPersistenceValue(ICefData cefData) {
        return getPersistenceValue(cefData, false);
    }
}
