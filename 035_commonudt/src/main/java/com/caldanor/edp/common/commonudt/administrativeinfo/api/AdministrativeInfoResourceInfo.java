/*
 * Describes the AdministrativeInfo value object as four columns, each registered through
 * addPropertyInfo in initColumns. The column names match the constants in AdministrativeInfoNames
 * and the getters of IAdministrativeInfo that the persistence value readers call, so renaming a
 * column means changing all three together.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class AdministrativeInfoResourceInfo extends UdtResInfoImpl {
    public AdministrativeInfoResourceInfo() {
        super("AdministrativeInfo", "Caldanor.Gsp.Common.CommonUdt.AdministrativeInfo.Name");
    }
     @Override
    protected void initColumns(){
        // Every column follows the same pattern: a null child-element local, then one
        // DataTypePropertyInfo whose display-name key is the type key prefix plus the column name
        // and ".Name"; the String columns pass 256 and the DateTime columns pass 0 as the first
        // number, and all four pass false for both flags after the key.
        BasePropertyInfo CreatedBy_ChildElements=null;
        addPropertyInfo(new DataTypePropertyInfo("CreatedBy", "Caldanor.Gsp.Common.CommonUdt.AdministrativeInfo.CreatedBy.Name", false, false, 256, 0, FieldType.String,ObjectType.Normal,CreatedBy_ChildElements, null,false));
        BasePropertyInfo CreatedOn_ChildElements=null;
        addPropertyInfo(new DataTypePropertyInfo("CreatedOn", "Caldanor.Gsp.Common.CommonUdt.AdministrativeInfo.CreatedOn.Name", false, false, 0, 0, FieldType.DateTime,ObjectType.Normal,CreatedOn_ChildElements, null,false));
        BasePropertyInfo LastChangedBy_ChildElements=null;
        addPropertyInfo(new DataTypePropertyInfo("LastChangedBy", "Caldanor.Gsp.Common.CommonUdt.AdministrativeInfo.LastChangedBy.Name", false, false, 256, 0, FieldType.String,ObjectType.Normal,LastChangedBy_ChildElements, null,false));
        BasePropertyInfo LastChangedOn_ChildElements=null;
        addPropertyInfo(new DataTypePropertyInfo("LastChangedOn", "Caldanor.Gsp.Common.CommonUdt.AdministrativeInfo.LastChangedOn.Name", false, false, 0, 0, FieldType.DateTime,ObjectType.Normal,LastChangedOn_ChildElements, null,false));
    }
}
