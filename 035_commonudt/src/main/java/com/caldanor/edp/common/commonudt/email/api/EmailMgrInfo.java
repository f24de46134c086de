/*
 * Describes the email type to the manager layer with fixed strings. These match the arguments that
 * EmailModelResourceInfo passes to its base constructor.
 */
package com.caldanor.edp.common.commonudt.email.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 *<p> Email信息描述类
 *
 */
public class EmailMgrInfo extends AbstractMgrInfo {

    @Override
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.Email.Name";
    }

    @Override
    public String getResourceMetaId() {
        // Keep this id identical to the one in EmailModelResourceInfo.
        return "2a074d54-8f7b-4fa2-a5f2-c6515428a6e3";
    }

    @Override
    public String getRootNodeCode() {
        return "Email";
    }

    @Override
    public String getCurrentSU() {
        return "pfcommon";
    }
}
