/*
 * Returns fixed manager metadata for the bill state type: a display-name key, a resource metadata
 * id, the root node BillState and the unit pfcommon. The same four values appear in the
 * constructor of BillStateModelResourceInfo.
 */
package com.caldanor.edp.common.commonudt.billstate.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class BillStateMgrInfo extends AbstractMgrInfo {
    public BillStateMgrInfo(){
    }

    @Override
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.BillState.Name";
    }

    @Override
    public String getResourceMetaId() {
        // Must match the id passed in BillStateModelResourceInfo so that both classes refer to one
        // type.
        return "066ae38f-eaa1-4fb0-92d9-c80526b44709";
    }

    @Override
    public String getRootNodeCode() {
        return "BillState";
    }
    @Override
    public String getCurrentSU(){
        return "pfcommon";
    }

}
