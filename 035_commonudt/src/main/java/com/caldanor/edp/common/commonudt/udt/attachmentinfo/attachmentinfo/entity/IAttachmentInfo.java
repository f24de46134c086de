/*
 * Defines typed getter and setter pairs for the four AttachmentInfo properties on top of IUdtData.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity;

import com.caldanor.edp.udt.entity.IUdtData;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The  Entity Interface
 *
 */
public interface IAttachmentInfo extends IUdtData {
	/**
	 附件Id的属性
	 */
	String getAttachmentId();
	void setAttachmentId(String value);

	/**
	获取附件名称属性
	 */
	String getFileName();
	void setFileName(String value);

	/**
	 文件大小
	 */
	BigDecimal getFileSize();
	/**
	 * FileSize is a BigDecimal, matching its Decimal field type in AttachmentInfoResourceInfo.
	 */
	void setFileSize(BigDecimal value);

	/**
	 文件上传时间
	 */
	Date getFileCreateTime();
	void setFileCreateTime(Date value);

}
