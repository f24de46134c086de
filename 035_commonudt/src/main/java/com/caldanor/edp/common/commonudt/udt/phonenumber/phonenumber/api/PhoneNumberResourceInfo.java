/*
 * Declares the column layout of the PhoneNumber type. initColumns registers a single plain string
 * property, "PhoneNumber", with ObjectType.Normal and a null association argument.
 */
package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class PhoneNumberResourceInfo extends UdtResInfoImpl
{
	public PhoneNumberResourceInfo()
	{
		super("PhoneNumber", "Caldanor.Gsp.Common.CommonUdt.udt.PhoneNumber.PhoneNumber.Name");
	}

	@Override
	protected void initColumns() {

		// 字段声明
		BasePropertyInfo objectTypePhoneNumber = null;

		// Unlike the LastModifiedBy property, the fourth argument here is true.
		addPropertyInfo(new DataTypePropertyInfo("PhoneNumber", "Caldanor.Gsp.Common.CommonUdt.udt.PhoneNumber.PhoneNumber.PhoneNumber.Name", false, true, 36, 0, FieldType.String, ObjectType.Normal, objectTypePhoneNumber, null, false));

	}

}
