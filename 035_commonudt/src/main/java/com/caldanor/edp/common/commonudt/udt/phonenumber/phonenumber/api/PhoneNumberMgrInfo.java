/*
 * Returns fixed descriptor strings for the PhoneNumber type. These four values equal those passed
 * to the PhoneNumberModelResourceInfo constructor, so change both together.
 */
package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class PhoneNumberMgrInfo extends AbstractMgrInfo {
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.udt.PhoneNumber.PhoneNumber.Name";
    }

    public String getResourceMetaId() {
        return "01fad3ad-ec3d-4fba-b86a-801c6409ffb7";
    }

    public String getRootNodeCode() {
        return "PhoneNumber";
    }

    public String getCurrentSU() {
        return "pfcommon";
    }
}
