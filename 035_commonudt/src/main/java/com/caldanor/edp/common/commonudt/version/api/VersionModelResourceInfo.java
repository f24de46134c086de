/*
 * Builds Version resource info from fixed literals and hands out a VersionResourceInfo that
 * defines its columns.
 */
package com.caldanor.edp.common.commonudt.version.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

/**
 VersionModelResourceInfo
 
*/
public class VersionModelResourceInfo extends UdtMgrResInfoImpl
{
	/**
	 VersionModelResourceInfo
	*/
	public VersionModelResourceInfo()
	{
		// These arguments repeat the unit, metadata id, root code and display key that
		// VersionMgrInfo returns.
		super("pfcommon", "707df2bb-bfd7-4f9c-b270-dd766248a4b5", "Version", "Caldanor.Gsp.Common.CommonUdt.Version.Name");
	}
	/**
	 getResourceInfo
	*/
	@Override
	protected CefValueObjResInfo getResourceInfo()
	{
		return new VersionResourceInfo();
	}
}
