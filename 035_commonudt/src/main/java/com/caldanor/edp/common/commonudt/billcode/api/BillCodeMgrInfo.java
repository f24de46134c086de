/*
 * Returns fixed manager metadata for the bill code type: a display-name resource key, a resource
 * metadata id, the root node code BillCode and the unit pfcommon. The same four values are passed
 * to the constructor of BillCodeModelResourceInfo.
 */
package com.caldanor.edp.common.commonudt.billcode.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class BillCodeMgrInfo extends AbstractMgrInfo {
    public BillCodeMgrInfo(){
    }

    @Override
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.BillCode.Name";
    }

    @Override
    public String getResourceMetaId() {
        // Must stay equal to the id passed in BillCodeModelResourceInfo, because both classes
        // describe the same bill code type.
        return "d3e8a79b-c5d3-4e6e-b1b8-7a63908d7da4";
    }

    @Override
    public String getRootNodeCode() {
        return "BillCode";
    }
    @Override
    public String getCurrentSU(){
        return "pfcommon";
    }

}
