/*
 * Declares the column layout of the ParentHierarchyInfo value object. The constructor sets the
 * node code and display key, and initColumns adds four property infos in a fixed order.
 * ParentElement is a String, Sequence and Layer are Integer, and IsDetail is Boolean. Each of the
 * four fields has a matching persistence value reader in this package.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class ParentHierarchyInfoResourceInfo extends UdtResInfoImpl {
    public ParentHierarchyInfoResourceInfo(){
        super("ParentHierarchyInfo","Caldanor.Gsp.Common.CommonUdt.ParentHierarchyInfo.Name");
    }

    @Override
    protected void initColumns() {
        // The codes here are string literals rather than constants, so renaming a field means
        // editing both this string and its display key.
        DataTypePropertyInfo ParentElement_propInfo = new DataTypePropertyInfo("ParentElement", "Caldanor.Gsp.Common.CommonUdt.ParentHierarchyInfo.ParentElement.Name", false, false, 36, 0, FieldType.String, ObjectType.Normal, null, null, false);
        addPropertyInfo(ParentElement_propInfo);
        DataTypePropertyInfo Sequence_propInfo = new DataTypePropertyInfo("Sequence", "Caldanor.Gsp.Common.CommonUdt.ParentHierarchyInfo.Sequence.Name", false, false, 0, 0, FieldType.Integer, ObjectType.Normal, null, null, false);
        addPropertyInfo(Sequence_propInfo);
        DataTypePropertyInfo Layer_propInfo = new DataTypePropertyInfo("Layer", "Caldanor.Gsp.Common.CommonUdt.ParentHierarchyInfo.Layer.Name", false, false, 0, 0, FieldType.Integer, ObjectType.Normal, null, null, false);
        addPropertyInfo(Layer_propInfo);
        // IsDetail passes 1 in the slot where the integer fields pass 0 and the string field
        // passes 36.
        DataTypePropertyInfo IsDetail_propInfo = new DataTypePropertyInfo("IsDetail", "Caldanor.Gsp.Common.CommonUdt.ParentHierarchyInfo.IsDetail.Name", false, false, 1, 0, FieldType.Boolean, ObjectType.Normal, null, null, false);
        addPropertyInfo(IsDetail_propInfo);
    }
}
