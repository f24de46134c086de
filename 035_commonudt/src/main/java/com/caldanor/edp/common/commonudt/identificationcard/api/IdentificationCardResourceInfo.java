/*
 * Describes the one column of the identification card type. initColumns registers a single String
 * property named IdentificationCard with its display key.
 */
package com.caldanor.edp.common.commonudt.identificationcard.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

/**
 *<p> IdentificationCardResourceInfo 信息描述类
 *
 */

public class IdentificationCardResourceInfo extends UdtResInfoImpl {

    public IdentificationCardResourceInfo() {
        super("IdentificationCard", "Caldanor.Gsp.Common.CommonUdt.IdentificationCard.Name");
    }

    @Override
    protected void initColumns() {
        // This null local fills the object-type info argument of a Normal property.
        BasePropertyInfo objectTypeIdentificationCard = null;
        // The arguments are positional, as DataTypePropertyInfo defines them. The 18 here stands
        // where the cellphone and email types pass 11 and 500.
        addPropertyInfo(new DataTypePropertyInfo("IdentificationCard", "Caldanor.Gsp.Common.CommonUdt.IdentificationCard.IdentificationCard.Name", false, true, 18, 0, FieldType.String, ObjectType.Normal, objectTypeIdentificationCard, null, false));
    }
}
