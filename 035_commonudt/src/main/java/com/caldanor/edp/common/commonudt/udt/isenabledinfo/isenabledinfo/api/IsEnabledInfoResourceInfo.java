/*
 * Describes the two columns of the IsEnabledInfo UDT, each with its display-name resource key: a
 * date-time lastModifiedTime and an enum IsEnabled. The constructor registers the node code and
 * display key with UdtResInfoImpl, and initColumns adds one property info per column.
 */
package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.EnumPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IsEnabledEnum;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class IsEnabledInfoResourceInfo extends UdtResInfoImpl {
    public IsEnabledInfoResourceInfo() {
        super("IsEnabledInfo", "Caldanor.Gsp.Common.CommonUdt.udt.IsEnabledInfo.IsEnabledInfo.Name");
    }


    @Override
    protected void initColumns() {
        //最后修改时间
        BasePropertyInfo objectTypelastModifiedTime = null;
        // lastModifiedTime is a Normal DateTime column, so it passes null object-type info and
        // zero for both numeric arguments.
        addPropertyInfo(new DataTypePropertyInfo("lastModifiedTime", "Caldanor.Gsp.Common.CommonUdt.udt.IsEnabledInfo.IsEnabledInfo.lastModifiedTime.Name", false, false, 0, 0, FieldType.DateTime, ObjectType.Normal, objectTypelastModifiedTime, null, false));

        //枚举
        EnumPropertyInfo objectTypeIsEnabled = new EnumPropertyInfo();
        // Each enum entry gives a display resource key, a code, a display text and an index.
        // Indexes 0 and 1 match the values of IsEnabledEnum's Disable(0) and Enable(1).
        objectTypeIsEnabled.addEnumValueInfo("Caldanor.Gsp.Common.CommonUdt.udt.IsEnabledInfo.IsEnabledInfo.IsEnabled.Disable.DisplayValue", "Disable", "停用", "", 0);
        objectTypeIsEnabled.addEnumValueInfo("Caldanor.Gsp.Common.CommonUdt.udt.IsEnabledInfo.IsEnabledInfo.IsEnabled.Enable.DisplayValue", "Enable", "启用", "", 1);
        // Ties this enum info to IsEnabledEnum.
        objectTypeIsEnabled.setEnumType(IsEnabledEnum.class);
        // IsEnabled is declared as FieldType.String with ObjectType.Enum and uses the enum info
        // built above. IsEnabledPersistanceValueReader writes it as a varchar converted from the
        // ordinal.
        addPropertyInfo(new DataTypePropertyInfo("IsEnabled", "Caldanor.Gsp.Common.CommonUdt.udt.IsEnabledInfo.IsEnabledInfo.IsEnabled.Name", false, false, 36, 0, FieldType.String, ObjectType.Enum, objectTypeIsEnabled, null, false));
    }
}
