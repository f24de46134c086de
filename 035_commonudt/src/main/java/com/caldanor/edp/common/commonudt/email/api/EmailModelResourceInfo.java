/*
 * Builds the model-level description of the email type from fixed identifiers. The column layout
 * is delegated to EmailResourceInfo.
 */
package com.caldanor.edp.common.commonudt.email.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

/**
 *<p> EmailModelResourceInfo 信息描述类
 *
 */
public class EmailModelResourceInfo extends UdtMgrResInfoImpl {

	public EmailModelResourceInfo() {
		super("pfcommon", "2a074d54-8f7b-4fa2-a5f2-c6515428a6e3", "Email", "Caldanor.Gsp.Common.CommonUdt.Email.Name");
	}
	@Override
	protected CefValueObjResInfo getResourceInfo() {
		// Each call creates a new EmailResourceInfo.
		return new EmailResourceInfo();
	}
}
