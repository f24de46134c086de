/*
 * Describes the single PostalCode property of the postal code data type to the framework, under
 * the same root node code and display key that the model resource info uses.
 */
package com.caldanor.edp.common.commonudt.postalcode.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class PostalCodeResourceInfo extends UdtResInfoImpl  {
  public PostalCodeResourceInfo()
  {
    super("PostalCode","Caldanor.Gsp.Common.CommonUdt.PostalCode.Name");
  }

    @Override
    protected void initColumns() {
        // Compared with the path hierarchy properties, this one passes true as its second boolean
        // argument and 6 as its first numeric argument.
        addPropertyInfo(new DataTypePropertyInfo("PostalCode","Caldanor.Gsp.Common.CommonUdt.PostalCode.PostalCode.Name",false,true,6,0, FieldType.String, ObjectType.Normal,(BasePropertyInfo) null,null,false));
    }

}
