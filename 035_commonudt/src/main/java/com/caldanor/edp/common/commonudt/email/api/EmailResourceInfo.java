/*
 * Describes the email type's one column. It registers a single String property named Email with
 * its own display key.
 */
package com.caldanor.edp.common.commonudt.email.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

/**
 *<p> EmailResourceInfo 信息描述类
 *
 */

public class EmailResourceInfo extends UdtResInfoImpl {

	public EmailResourceInfo() {
		super("Email", "Caldanor.Gsp.Common.CommonUdt.Email.Name");
	}

	@Override
	protected void initColumns() {
		BasePropertyInfo objectTypeEmail = null;
		// The arguments are positional, per DataTypePropertyInfo's constructor. The 500 here
		// corresponds to the 11 used for cellphone numbers.
		addPropertyInfo(new DataTypePropertyInfo("Email", "Caldanor.Gsp.Common.CommonUdt.Email.Email.Name", false, true, 500, 0, FieldType.String, ObjectType.Normal, objectTypeEmail, null, false));
    }
}
