/*
 * Registers the bill state type with unit pfcommon, its metadata id, root node BillState and
 * display-name key. Its property definitions come from BillStateResourceInfo.
 */
package com.caldanor.edp.common.commonudt.billstate.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class BillStateModelResourceInfo extends UdtMgrResInfoImpl {
    public BillStateModelResourceInfo(){
        super("pfcommon", "066ae38f-eaa1-4fb0-92d9-c80526b44709", "BillState", "Caldanor.Gsp.Common.CommonUdt.BillState.Name");
    }

    /**
     * Returns a new BillStateResourceInfo, where the enum property and its four items are defined.
     */
    @Override
    protected CefValueObjResInfo getResourceInfo() {
        return new BillStateResourceInfo();
    }
}
