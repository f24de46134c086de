/*
 * Describes the Amount value object as a single Decimal column named Amount, registered in
 * initColumns.
 */
package com.caldanor.edp.common.commonudt.amount.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class AmountResourceInfo extends UdtResInfoImpl {
    public AmountResourceInfo() {
        super("Amount", "Caldanor.Gsp.Common.CommonUdt.Amount.Name");
    }
     @Override
    protected void initColumns(){
        BasePropertyInfo Amount_ChildElements=null;
        // This column passes true as the second flag after the key and 28 and 8 as the two numbers
        // before the field type, where every AdministrativeInfo column passes false and 0 or 256.
        addPropertyInfo(new DataTypePropertyInfo("Amount", "Caldanor.Gsp.Common.CommonUdt.Amount.Amount.Name", false, true, 28, 8, FieldType.Decimal,ObjectType.Normal,Amount_ChildElements, null,false));
    }
}
