/*
 * Returns fixed descriptor strings for the LastModifiedBy type through the AbstractMgrInfo
 * getters. The four values equal those passed to the LastModifiedByModelResourceInfo constructor,
 * so change both together.
 */
package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class LastModifiedByMgrInfo extends AbstractMgrInfo {
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.udt.LastModifiedBy.LastModifiedBy.Name";
    }

    public String getResourceMetaId() {
        return "fe7dcda2-faea-4aa1-93c3-406887dcde22";
    }

    public String getRootNodeCode() {
        return "LastModifiedBy";
    }

    public String getCurrentSU() {
        return "pfcommon";
    }
}
