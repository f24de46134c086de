package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

/**
 * Resource model of the security level UDT (config id
 * com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.SecurityLevel), which the UDT factory finds by that id.
 */
public class SecurityLevelModelResourceInfo extends UdtMgrResInfoImpl {
	public SecurityLevelModelResourceInfo() {
		super("sys", "com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.SecurityLevel", "SecurityLevel",
				"Caldanor.Gsp.Sys.SecurityLevel.Name");
	}

	@Override
	protected CefValueObjResInfo getResourceInfo() {
		return new SecurityLevelResourceInfo();
	}
}
