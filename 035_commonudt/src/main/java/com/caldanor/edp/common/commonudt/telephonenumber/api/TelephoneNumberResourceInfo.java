/*
 * Describes the TelephoneNumber UDT node to the framework and registers its one string column when
 * the columns are initialised.
 */
package com.caldanor.edp.common.commonudt.telephonenumber.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class TelephoneNumberResourceInfo extends UdtResInfoImpl
{
	/**
	 * 功能描述：构造函数
	 */
	public TelephoneNumberResourceInfo()
	{
		// The node code and display resource key match those in TelephoneNumberModelResourceInfo.
		super("TelephoneNumber","Caldanor.Gsp.Common.CommonUdt.TelephoneNumber.Name");
	}

	/**
	 * 功能描述：初始化列信息
	 */
	@Override
	protected void initColumns()
	{
		BasePropertyInfo objectTypeTelephoneNumber = null;
		// Registers one String property of ObjectType.Normal that has the same code as the node,
		// TelephoneNumber, and passes the null local as its object-type info.
		addPropertyInfo(new DataTypePropertyInfo("TelephoneNumber", "Caldanor.Gsp.Common.CommonUdt.TelephoneNumber.TelephoneNumber.Name", false, true, 18, 0, FieldType.String, ObjectType.Normal, objectTypeTelephoneNumber, null, false));
	}


}
