/*
 * Builds model resource info for IsEnabledInfo by passing the service unit, resource metadata ID,
 * root node code and display key to UdtMgrResInfoImpl.
 */
package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class IsEnabledInfoModelResourceInfo extends UdtMgrResInfoImpl {
    public IsEnabledInfoModelResourceInfo() {
        super("pfcommon", "141a8bda-ccf2-4ab2-bcee-1579743ad0d1", "IsEnabledInfo", "Caldanor.Gsp.Common.CommonUdt.udt.IsEnabledInfo.IsEnabledInfo.Name");
    }

    /**
     * Returns a new IsEnabledInfoResourceInfo on each call to describe the columns.
     */
    @Override
    protected CefValueObjResInfo getResourceInfo() {
        return new IsEnabledInfoResourceInfo();
    }
}
