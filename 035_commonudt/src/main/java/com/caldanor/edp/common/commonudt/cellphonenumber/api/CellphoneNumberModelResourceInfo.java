/*
 * Builds the model-level description of the cellphone number type. It hands fixed identifiers to
 * UdtMgrResInfoImpl and supplies the column layout through CellphoneNumberResourceInfo.
 */
package com.caldanor.edp.common.commonudt.cellphonenumber.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

/** 手机号码ModelResourceManager信息描述类

 */
public class CellphoneNumberModelResourceInfo extends UdtMgrResInfoImpl {
    public CellphoneNumberModelResourceInfo() {
        super("pfcommon", "e2682808-9f25-4de5-aee9-5468b284637d", "CellphoneNumber", "Caldanor.Gsp.Common.CommonUdt.CellphoneNumber.Name");
    }

    @Override
    protected CefValueObjResInfo getResourceInfo() {
        // Returns a new CellphoneNumberResourceInfo on every call, not a cached one.
        return new CellphoneNumberResourceInfo();
    }
}
