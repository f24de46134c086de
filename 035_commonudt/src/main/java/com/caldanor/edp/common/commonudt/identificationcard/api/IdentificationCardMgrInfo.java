/*
 * Describes the identification card type to the manager layer through fixed strings. These match
 * the constructor arguments of IdentificationCardModelResourceInfo, so change both together.
 */
package com.caldanor.edp.common.commonudt.identificationcard.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 *<p> IdentificationCard信息描述类
 *
 */
public class IdentificationCardMgrInfo extends AbstractMgrInfo {

    @Override
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.IdentificationCard.Name";
    }

    @Override
    public String getResourceMetaId() {
        // Same metadata id as in IdentificationCardModelResourceInfo.
        return "5620f8f5-6dac-4502-8961-6da3a9d99284";
    }

    @Override
    public String getRootNodeCode() {
        return "IdentificationCard";
    }

    @Override
    public String getCurrentSU() {
        return "pfcommon";
    }
}
