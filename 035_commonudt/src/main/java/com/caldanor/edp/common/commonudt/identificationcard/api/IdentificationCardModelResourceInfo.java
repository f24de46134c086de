/*
 * Builds the model-level description of the identification card type from fixed identifiers.
 * IdentificationCardResourceInfo supplies its column layout.
 */
package com.caldanor.edp.common.commonudt.identificationcard.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

/**
 *<p> IdentificationCardModelResourceInfo信息描述类
 *
 */
public class IdentificationCardModelResourceInfo extends UdtMgrResInfoImpl {

    public IdentificationCardModelResourceInfo() {
        super("pfcommon", "5620f8f5-6dac-4502-8961-6da3a9d99284", "IdentificationCard", "Caldanor.Gsp.Common.CommonUdt.IdentificationCard.Name");
    }

    @Override
    protected CefValueObjResInfo getResourceInfo() {
        // A new IdentificationCardResourceInfo is created on each call.
        return new IdentificationCardResourceInfo();
    }
}
