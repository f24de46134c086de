/*
 * Gives AbstractMgrInfo the fixed identity of the ParentHierarchyInfo data type: display key,
 * resource meta id, root node code and service unit. The same four values appear in the
 * constructor of ParentHierarchyInfoModelResourceInfo, so keep them matching.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 * mgr统一信息配置类
 *
 */
public class ParentHierarchyInfoMgrInfo extends AbstractMgrInfo {

    /**
     * 获取国际化key
     */
    @Override
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.ParentHierarchyInfo.Name";
    }

    @Override
    public String getResourceMetaId() {
        return "2bf53016-03c8-4f36-8fb7-e2dd14b47a94";
    }

    @Override
    public String getRootNodeCode() {
        return "ParentHierarchyInfo";
    }

    @Override
    public String getCurrentSU() {
        return "pfcommon";
    }
}
