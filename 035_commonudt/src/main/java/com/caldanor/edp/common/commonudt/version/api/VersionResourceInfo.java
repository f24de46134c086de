/*
 * Describes the Version UDT's single column, one Integer property named "Version" with its own
 * display key.
 */
package com.caldanor.edp.common.commonudt.version.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

/**
 VersionResourceInfo
 
*/
public class VersionResourceInfo extends UdtResInfoImpl
{
	/**
	 VersionResourceInfo
	*/
	public VersionResourceInfo()
	{
		// The root code and display key match those in VersionMgrInfo and
		// VersionModelResourceInfo.
		super("Version", "Caldanor.Gsp.Common.CommonUdt.Version.Name");
	}
	/**
	 初始化列
	*/
	@Override
	protected void initColumns()
	{
		BasePropertyInfo objectTypeVersion = null;
		// Only one property is registered, typed FieldType.Integer to match IVersion's Integer
		// value; objectTypeVersion is null at this point.
		this.addPropertyInfo(new DataTypePropertyInfo("Version", "Caldanor.Gsp.Common.CommonUdt.Version.Version.Name", false, true, 0, 0, FieldType.Integer, ObjectType.Normal, objectTypeVersion, null, false));
	}
}
