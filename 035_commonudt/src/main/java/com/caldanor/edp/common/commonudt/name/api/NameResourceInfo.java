/*
 * Describes the columns of the Name value object for the resource layer. The constructor names the
 * node and its display key, and initColumns registers one property info per field. FirstName and
 * SecondName are both registered as String fields and differ only in code and display key.
 */
package com.caldanor.edp.common.commonudt.name.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class NameResourceInfo extends UdtResInfoImpl {
    public NameResourceInfo(){
        super(com.caldanor.edp.common.commonudt.name.entity.NameNames.NodeName,"Caldanor.Gsp.Common.CommonUdt.Name.Name");
    }

    @Override
    protected void initColumns() {
        // Property codes come from NameNames, so changing a constant there changes the registered
        // code.
        DataTypePropertyInfo FirstName_propInfo = new DataTypePropertyInfo(com.caldanor.edp.common.commonudt.name.entity.NameNames.FirstName, "Caldanor.Gsp.Common.CommonUdt.Name.FirstName.Name", false, false, 36, 0, FieldType.String, ObjectType.Normal, null, null, false);
        addPropertyInfo(FirstName_propInfo);
        DataTypePropertyInfo SecondName_propInfo = new DataTypePropertyInfo(com.caldanor.edp.common.commonudt.name.entity.NameNames.SecondName, "Caldanor.Gsp.Common.CommonUdt.Name.SecondName.Name", false, false, 36, 0, FieldType.String, ObjectType.Normal, null, null, false);
        addPropertyInfo(SecondName_propInfo);
    }
}
