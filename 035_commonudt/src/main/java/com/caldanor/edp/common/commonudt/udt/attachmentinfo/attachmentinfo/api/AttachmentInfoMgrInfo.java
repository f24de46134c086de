/*
 * Returns the AttachmentInfo type's four identity strings as constants on every call.
 * AttachmentInfoModelResourceInfo's constructor repeats the same four values, so a change here
 * needs the matching change there.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/**
 * The  Resouce ManagerInfo
 *
 */
public class AttachmentInfoMgrInfo extends AbstractMgrInfo {
	/**
	 资源元数据ID
	*/
	@Override
	public String getResourceMetaId() {
		return "8a059ba5-531c-430c-b474-59de5b83bd8c";
	}

	/**
	 根实体编号
	*/
	@Override
	public String getRootNodeCode() {
		return "AttachmentInfo";
	}

	/**
	 构件名称
	*/
	@Override
	public String getCurrentSU() {
		return "pfcommon";
	}

	/**
	 显示名称的资源键
	*/
	@Override
	public String getDisplayValueKey(){
		return "Caldanor.Gsp.Common.CommonUdt.udt.AttachmentInfo.AttachmentInfo.Name";
	}
}
