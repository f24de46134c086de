/*
 * Describes the single column of the IsEnabled type. initColumns builds an EnumPropertyInfo that
 * lists Disable as 0 and Enable as 1, each with a resource key and a Chinese display text, and
 * binds it to IsEnabledEnum. It then registers an IsEnabled property of FieldType.String and
 * ObjectType.Enum that carries this enum info, matching the varchar conversion done by
 * IsEnabledPersistanceValueReader.
 */
package com.caldanor.edp.common.commonudt.isenabled.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.EnumPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.common.commonudt.isenabled.entity.IsEnabledEnum;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class IsEnabledResourceInfo extends UdtResInfoImpl {
    public IsEnabledResourceInfo() {
        super("IsEnabled", "Caldanor.Gsp.Common.CommonUdt.IsEnabled.Name");
    }

    /**
     * 初始化IsEnabled
     */
    @Override
    protected void initColumns() {
        com.caldanor.edp.cef.spi.entity.info.propertyinfo.EnumPropertyInfo IsEnabledObjectType = new EnumPropertyInfo();
        // The indexes 0 and 1 line up with IsEnabledEnum's values and ordinals, and the ordinal is
        // what the persistence reader writes. Adding a value means keeping all three aligned.
        IsEnabledObjectType.addEnumValueInfo("Caldanor.Gsp.Common.CommonUdt.IsEnabled.IsEnabled.Disable.DisplayValue", "Disable", "停用", "", 0);
        IsEnabledObjectType.addEnumValueInfo("Caldanor.Gsp.Common.CommonUdt.IsEnabled.IsEnabled.Enable.DisplayValue", "Enable", "启用", "", 1);
        IsEnabledObjectType.setEnumType(com.caldanor.edp.common.commonudt.isenabled.entity.IsEnabledEnum.class);
        addPropertyInfo(new com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo("IsEnabled", "Caldanor.Gsp.Common.CommonUdt.IsEnabled.IsEnabled.Name", false, true, 36, 0, FieldType.String, ObjectType.Enum, IsEnabledObjectType, null, false));    }
}
