/*
 * Manager resource info for ParentHierarchyInfo. The constructor passes the service unit, meta id,
 * node code and display key to UdtMgrResInfoImpl. On each call, getResourceInfo builds a new
 * ParentHierarchyInfoResourceInfo carrying the column list.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class ParentHierarchyInfoModelResourceInfo extends UdtMgrResInfoImpl {
    public ParentHierarchyInfoModelResourceInfo(){
        super("pfcommon","2bf53016-03c8-4f36-8fb7-e2dd14b47a94","ParentHierarchyInfo","Caldanor.Gsp.Common.CommonUdt.ParentHierarchyInfo.Name");
    }

    @Override
    protected CefValueObjResInfo getResourceInfo() {
        return new ParentHierarchyInfoResourceInfo();
    }
}
