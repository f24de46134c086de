/*
 * Supplies fixed metadata for the IsEnabled type: the display-value resource key, the resource
 * metadata id, the root node code and the pfcommon unit. IsEnabledModelResourceInfo passes the
 * same four values to its superclass.
 */
package com.caldanor.edp.common.commonudt.isenabled.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 * IsEnabled元数据信息
 */
public class IsEnabledMgrInfo extends AbstractMgrInfo {

    public   String getDisplayValueKey(){
        return "Caldanor.Gsp.Common.CommonUdt.IsEnabled.Name";
    }

    public   String  getResourceMetaId(){
        return "b6e0ff05-cd35-4f4d-b104-99e988cb67db";
    }

    public   String getRootNodeCode(){
        return  "IsEnabled";
    }


    public String getCurrentSU(){
        return "pfcommon";
    }
}
