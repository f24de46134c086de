/*
 * Builds the Name manager resource info. The constructor fixes the service unit, meta id, node
 * code and display key. getResourceInfo returns a new NameResourceInfo, which holds the column
 * definitions.
 */
package com.caldanor.edp.common.commonudt.name.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class NameModelResourceInfo extends UdtMgrResInfoImpl {
    public NameModelResourceInfo(){
        super("pfcommon","b87bc53f-ee44-434d-a06e-a8064451f9b8","Name","Caldanor.Gsp.Common.CommonUdt.Name.Name");
    }

    @Override
    protected CefValueObjResInfo getResourceInfo() {
        return new NameResourceInfo();
    }
}
