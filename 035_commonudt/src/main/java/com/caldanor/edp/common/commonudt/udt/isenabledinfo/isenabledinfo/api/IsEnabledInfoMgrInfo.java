/*
 * Supplies manager metadata for the IsEnabledInfo UDT as fixed values: the display-name resource
 * key, resource metadata ID, root node code and service unit. IsEnabledInfoModelResourceInfo's
 * constructor passes these same four values.
 */
package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class IsEnabledInfoMgrInfo extends AbstractMgrInfo {

    //可读名称
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.udt.IsEnabledInfo.IsEnabledInfo.Name";
    }
    //如果有Webapi，需要资源元数据的ID
    public String getResourceMetaId()
    {
        return "141a8bda-ccf2-4ab2-bcee-1579743ad0d1";
    }
    public String getRootNodeCode() {
        return "IsEnabledInfo";
    }
    public String getCurrentSU(){
        return "pfcommon";
    }
}
