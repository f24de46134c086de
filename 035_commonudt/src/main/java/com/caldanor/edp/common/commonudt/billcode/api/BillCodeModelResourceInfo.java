/*
 * Registers the bill code type with unit pfcommon, its metadata id, root node BillCode and
 * display-name key. Its property definitions come from BillCodeResourceInfo.
 */
package com.caldanor.edp.common.commonudt.billcode.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class BillCodeModelResourceInfo extends UdtMgrResInfoImpl {
    public BillCodeModelResourceInfo(){
        super("pfcommon", "d3e8a79b-c5d3-4e6e-b1b8-7a63908d7da4", "BillCode", "Caldanor.Gsp.Common.CommonUdt.BillCode.Name");
    }

    /**
     * Builds a new BillCodeResourceInfo on each call, so the BillCode column definition is kept in
     * that class's initColumns.
     */
    @Override
    protected CefValueObjResInfo getResourceInfo() {
        return new BillCodeResourceInfo();
    }
}
