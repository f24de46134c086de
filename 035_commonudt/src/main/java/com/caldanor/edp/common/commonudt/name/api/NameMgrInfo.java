/*
 * Supplies AbstractMgrInfo with the manager-level identity of the Name data type: display key,
 * resource meta id, root node code and service unit, each a fixed constant. NameModelResourceInfo
 * passes the same four values to its superclass, so keep both classes matching when either is
 * edited.
 */
package com.caldanor.edp.common.commonudt.name.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;
import com.caldanor.edp.common.commonudt.name.entity.NameNames;

/**
 * mgr统一信息配置类
 *
 */
public class NameMgrInfo extends AbstractMgrInfo {

    /**
     * 获取国际化key
     */
    @Override
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.Name.Name";
    }

    @Override
    public String getResourceMetaId() {
        return "b87bc53f-ee44-434d-a06e-a8064451f9b8";
    }

    @Override
    public String getRootNodeCode() {
        return NameNames.NodeName;
    }

    @Override
    public String getCurrentSU() {
        return "pfcommon";
    }
}
