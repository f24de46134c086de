/*
 * Passes the same four constants that AdministrativeInfoMgrInfo returns to UdtMgrResInfoImpl, and
 * supplies AdministrativeInfoResourceInfo as the value-object description, so changing one set of
 * strings without the other leaves them disagreeing.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class AdministrativeInfoModelResourceInfo extends UdtMgrResInfoImpl {
    public AdministrativeInfoModelResourceInfo() {
        super("pfcommon", "14f07ca1-9753-4543-b35e-28a942301586", "AdministrativeInfo", "Caldanor.Gsp.Common.CommonUdt.AdministrativeInfo.Name");
    }
        @Override
    protected CefValueObjResInfo getResourceInfo(){
        return new AdministrativeInfoResourceInfo();
    }
}
