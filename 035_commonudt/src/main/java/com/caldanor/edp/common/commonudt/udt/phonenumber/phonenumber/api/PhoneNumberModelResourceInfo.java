/*
 * Builds the manager resource info for PhoneNumber from the same four strings that
 * PhoneNumberMgrInfo returns. getResourceInfo returns a new PhoneNumberResourceInfo on every call
 * for the column layout.
 */
package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class PhoneNumberModelResourceInfo extends UdtMgrResInfoImpl
{
	public PhoneNumberModelResourceInfo()
	{
		super("pfcommon", "01fad3ad-ec3d-4fba-b86a-801c6409ffb7", "PhoneNumber", "Caldanor.Gsp.Common.CommonUdt.udt.PhoneNumber.PhoneNumber.Name");
	}

	@Override
	protected CefValueObjResInfo getResourceInfo() {
		return new PhoneNumberResourceInfo();
	}
}
