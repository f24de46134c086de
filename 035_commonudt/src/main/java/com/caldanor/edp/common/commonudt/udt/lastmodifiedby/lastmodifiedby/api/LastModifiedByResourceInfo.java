/*
 * Declares the column layout of the LastModifiedBy type. initColumns builds an association to
 * "GspUser" keyed on "ID" and adds two reference columns to it, code and name. It wraps that
 * association in an AssocationPropertyInfo bound to LastModifiedByInfo. It then registers the one
 * top-level property "LastModifiedBy" with that wrapper. Property names come from the
 * LastModifiedByNames constants, so they line up with the names that LastModifiedByInfo and
 * ILastModifiedBy use.
 */
package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.AssociationEnableState;
import com.caldanor.edp.cef.spi.entity.AssociationInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.AssocationPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.LastModifiedByInfo;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class LastModifiedByResourceInfo extends UdtResInfoImpl {
    public LastModifiedByResourceInfo() {
        super("LastModifiedBy", "Caldanor.Gsp.Common.CommonUdt.udt.LastModifiedBy.LastModifiedBy.Name");
    }

    @Override
    protected void initColumns() {
        // 字段声明
        AssociationInfo LastModifiedByAssoInfo = new AssociationInfo("GspUser",
                "GspUser",
                "GspUser",
                AssociationEnableState.Enabled,
                "ID",
                com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.LastModifiedByNames.NodeName);
        // The name is built as the constant plus a suffix: "LastModifiedBy" + "_Code" gives
        // "LastModifiedBy_Code". This must equal the matching case label in
        // LastModifiedByInfo.innerGetValue and innerSetValue and the ILastModifiedBy getter, so
        // rename them together.
        LastModifiedByAssoInfo.addRefProp(com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.LastModifiedByNames.LastModifiedBy + "_Code", new DataTypePropertyInfo(
                com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.LastModifiedByNames.LastModifiedBy + "_Code",
                "Caldanor.Gsp.Common.CommonUdt.udt.LastModifiedBy.LastModifiedBy.LastModifiedBy.LastModifiedBy_Code.Name",
                false,
                false,
                36,
                0,
                FieldType.String,
                ObjectType.Normal,
                null,
                null,
                false));


        // Same pattern for the name column, "LastModifiedBy_Name". Only the property name and its
        // resource key differ from the code column.
        LastModifiedByAssoInfo.addRefProp(com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.LastModifiedByNames.LastModifiedBy + "_Name", new DataTypePropertyInfo(
                com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.LastModifiedByNames.LastModifiedBy + "_Name",
                "Caldanor.Gsp.Common.CommonUdt.udt.LastModifiedBy.LastModifiedBy.LastModifiedBy.LastModifiedBy_Name.Name",
                false,
                false,
                36,
                0,
                FieldType.String,
                ObjectType.Normal,
                null,
                null,
                false));

        // Ties the association, with its two reference columns, to LastModifiedByInfo, the class
        // whose fields hold the key, code and name.
        AssocationPropertyInfo objectTypeLastModifiedBy = new AssocationPropertyInfo(LastModifiedByAssoInfo,
                LastModifiedByInfo.class);

        // ObjectType.Association, together with objectTypeLastModifiedBy, marks this property as
        // an association. The reference columns above instead use ObjectType.Normal and a null
        // association argument.
        addPropertyInfo(new DataTypePropertyInfo(
                com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.LastModifiedByNames.LastModifiedBy,
                "Caldanor.Gsp.Common.CommonUdt.udt.LastModifiedBy.LastModifiedBy.LastModifiedBy.Name",
                false,
                false,
                36,
                0,
                FieldType.String,
                ObjectType.Association,
                objectTypeLastModifiedBy,
                null,
                false));
    }
}
