/*
 * Pulls Sequence out of a ParentHierarchyInfo value and converts it through IntTransProcesser,
 * passing the isnull flag along; LayerPersistanceValueReader uses the same converter. The
 * one-argument overload passes isnull false.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.IntTransProcesser;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;

public class SequencePersistanceValueReader implements INullableNestedPersistenceValueReader {
    @Override
    public  Object getPersistenceValue(ICefData cefData, boolean isnull){
        // An argument that is not an IParentHierarchyInfo throws ClassCastException.
        IParentHierarchyInfo cdata = (IParentHierarchyInfo) cefData;
        Object value = cdata.getSequence();
        return IntTransProcesser.getInstacne().transType(value, isnull);
    }
    @Override
    public Object getPersistenceValue(ICefData cefData) {
        return getPersistenceValue(cefData, false);
    }
}
