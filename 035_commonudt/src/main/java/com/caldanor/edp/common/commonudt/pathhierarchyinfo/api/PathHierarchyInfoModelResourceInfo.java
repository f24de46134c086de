/*
 * Builds model-level resource info for the path hierarchy data type from the same service unit,
 * metadata id, root node code and display key as its manager info.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class PathHierarchyInfoModelResourceInfo extends UdtMgrResInfoImpl   {

	public PathHierarchyInfoModelResourceInfo()
	{
		// These four strings must stay equal to those returned by PathHierarchyInfoMgrInfo.
		super("pfcommon","cddeec7f-1ff3-452a-97f4-498eeb3fcddf","PathHierarchyInfo","Caldanor.Gsp.Common.CommonUdt.PathHierarchyInfo.Name");
	}

    @Override
    protected CefValueObjResInfo getResourceInfo(){
        // A new property resource info is created on each call.
        return new PathHierarchyInfoResourceInfo();
    }

}
