/*
 * Builds the IsEnabled model resource info by handing the unit, metadata id, root node code and
 * display key to UdtMgrResInfoImpl. These match the values IsEnabledMgrInfo returns. It supplies a
 * new IsEnabledResourceInfo for the columns.
 */
package com.caldanor.edp.common.commonudt.isenabled.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class IsEnabledModelResourceInfo extends UdtMgrResInfoImpl {
    public IsEnabledModelResourceInfo() {
        super("pfcommon", "b6e0ff05-cd35-4f4d-b104-99e988cb67db", "IsEnabled", "Caldanor.Gsp.Common.CommonUdt.IsEnabled.Name");
    }

    /**
     * 初始化IsEnabled资源
     */
    @Override
    protected CefValueObjResInfo getResourceInfo() {
        return new IsEnabledResourceInfo();
    }
}
