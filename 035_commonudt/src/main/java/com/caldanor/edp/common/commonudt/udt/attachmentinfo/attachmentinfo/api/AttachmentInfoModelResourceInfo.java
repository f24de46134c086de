/*
 * Builds the manager-level resource info for AttachmentInfo from four constant identity strings,
 * and supplies an AttachmentInfoResourceInfo for the property metadata.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.api;

import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.core.Udt.UdtMgrResInfoImpl;

public class AttachmentInfoModelResourceInfo extends UdtMgrResInfoImpl {
	public AttachmentInfoModelResourceInfo(){
		super("pfcommon",
		"8a059ba5-531c-430c-b474-59de5b83bd8c",
		"AttachmentInfo",
		"Caldanor.Gsp.Common.CommonUdt.udt.AttachmentInfo.AttachmentInfo.Name");
	}

	@Override
	protected CefValueObjResInfo getResourceInfo() {
		// Creates a fresh instance on every call.
		return new AttachmentInfoResourceInfo();
	}
}
