/*
 * Reads ParentElement from a ParentHierarchyInfo value and converts it with VarcharTransProcesser
 * for persistence. The one-argument overload forwards to the two-argument method with isnull
 * false.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;

public class ParentElementPersistanceValueReader implements INullableNestedPersistenceValueReader {
    @Override
    public  Object getPersistenceValue(ICefData cefData, boolean isnull){
        // The cast throws ClassCastException when the data is not an IParentHierarchyInfo.
        IParentHierarchyInfo cdata = (IParentHierarchyInfo) cefData;
        Object value = cdata.getParentElement();
        return VarcharTransProcesser.getInstacne().transType(value);
    }
    @Override
    public Object getPersistenceValue(ICefData cefData) {
        return getPersistenceValue(cefData, false);
    }
}
