/*
 * Builds the manager-level resource info for CreatedBy from four constant identity strings, and
 * supplies a new CreatedByResourceInfo for the property metadata.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class CreatedByModelResourceInfo extends UdtMgrResInfoImpl {
	public CreatedByModelResourceInfo(){
		super("pfcommon",
		"9b28de0d-05cc-4c8c-a58b-8086acc83d8c",
		"CreatedBy",
		"Caldanor.Gsp.Common.CommonUdt.udt.CreatedBy.CreatedBy.Name");
	}

	@Override
	protected CefValueObjResInfo getResourceInfo() {
		return new CreatedByResourceInfo();
	}
}
