/*
 * Builds the manager resource info for LastModifiedBy by passing UdtMgrResInfoImpl the same four
 * strings that LastModifiedByMgrInfo returns. getResourceInfo returns a new
 * LastModifiedByResourceInfo on every call, which supplies the property layout.
 */
package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class LastModifiedByModelResourceInfo extends UdtMgrResInfoImpl
{
	public LastModifiedByModelResourceInfo()
	{
		super("pfcommon", "fe7dcda2-faea-4aa1-93c3-406887dcde22", "LastModifiedBy", "Caldanor.Gsp.Common.CommonUdt.udt.LastModifiedBy.LastModifiedBy.Name");
	}

	@Override
	protected CefValueObjResInfo getResourceInfo() {
		return new LastModifiedByResourceInfo();
	}
}
