/*
 * Describes the one column of the cellphone number type. The constructor sets the node code and
 * display key, and initColumns registers a single String property under the same name.
 */
package com.caldanor.edp.common.commonudt.cellphonenumber.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

/** 手机号码ResourceInfo信息描述类
 */

public class CellphoneNumberResourceInfo extends UdtResInfoImpl {
    public CellphoneNumberResourceInfo() {
        super("CellphoneNumber", "Caldanor.Gsp.Common.CommonUdt.CellphoneNumber.Name");
    }

    @Override
    protected void initColumns() {
        // This null local is passed as the object-type info for a property whose ObjectType is
        // Normal.
        BasePropertyInfo objectTypeCellphoneNumber = null;
        // The arguments are positional and follow DataTypePropertyInfo's constructor. Where this
        // passes 11, the email and identification card types pass 500 and 18.
        addPropertyInfo(new DataTypePropertyInfo("CellphoneNumber",
                "Caldanor.Gsp.Common.CommonUdt.CellphoneNumber.CellphoneNumber.Name",
                false,
                true,
                11,
                0,
                FieldType.String,
                ObjectType.Normal,
                objectTypeCellphoneNumber,
                null, false));
    }
}
