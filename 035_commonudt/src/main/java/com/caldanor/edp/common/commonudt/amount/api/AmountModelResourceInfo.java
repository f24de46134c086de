/*
 * Passes the four constants that AmountMgrInfo also returns to UdtMgrResInfoImpl and supplies
 * AmountResourceInfo as the value-object description, so both classes must change together.
 */
package com.caldanor.edp.common.commonudt.amount.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class AmountModelResourceInfo extends UdtMgrResInfoImpl {
    public AmountModelResourceInfo() {
        super("pfcommon", "08564090-815d-4d69-b9b2-fcf45a14af83", "Amount", "Caldanor.Gsp.Common.CommonUdt.Amount.Name");
    }
        @Override
    protected CefValueObjResInfo getResourceInfo(){
        return new AmountResourceInfo();
    }
}
