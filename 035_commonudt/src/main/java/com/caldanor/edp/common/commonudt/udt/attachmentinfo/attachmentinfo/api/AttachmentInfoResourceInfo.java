/*
 * Describes the four columns of the AttachmentInfo value type by registering one
 * DataTypePropertyInfo per property in initColumns. The properties are registered in the order
 * AttachmentId, FileName, FileSize, FileCreateTime, and each name matches a constant in
 * AttachmentInfoNames.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.core.Udt.UdtResInfoImpl;

public class AttachmentInfoResourceInfo extends UdtResInfoImpl {
	public AttachmentInfoResourceInfo( ) {
		// Each property's display key extends this key by inserting the property name before the
		// trailing .Name, so FileName gets AttachmentInfo.AttachmentInfo.FileName.Name.
		super("AttachmentInfo",
		"Caldanor.Gsp.Common.CommonUdt.udt.AttachmentInfo.AttachmentInfo.Name");
	}

	@Override
	protected void initColumns() {
	// Stays null and is passed as the ninth constructor argument with ObjectType.Normal.
	// CreatedByResourceInfo puts an association descriptor in that same slot.
	BasePropertyInfo objectTypeAttachmentId = null;
		addPropertyInfo(new DataTypePropertyInfo(
		"AttachmentId",
		"Caldanor.Gsp.Common.CommonUdt.udt.AttachmentInfo.AttachmentInfo.AttachmentId.Name",
		false,
		false,
		36,
		0,
		FieldType.String,
		ObjectType.Normal,
		objectTypeAttachmentId,
		null,
		 false));

		BasePropertyInfo objectTypeFileName = null;
		addPropertyInfo(new DataTypePropertyInfo(
		"FileName",
		"Caldanor.Gsp.Common.CommonUdt.udt.AttachmentInfo.AttachmentInfo.FileName.Name",
		false,
		false,
		128,
		0,
		FieldType.String,
		ObjectType.Normal,
		objectTypeFileName,
		null,
		 false));

		BasePropertyInfo objectTypeFileSize = null;
		addPropertyInfo(new DataTypePropertyInfo(
		"FileSize",
		"Caldanor.Gsp.Common.CommonUdt.udt.AttachmentInfo.AttachmentInfo.FileSize.Name",
		false,
		true,
		128,
		8,
		FieldType.Decimal,
		ObjectType.Normal,
		objectTypeFileSize,
		null,
		 false));

		BasePropertyInfo objectTypeFileCreateTime = null;
		addPropertyInfo(new DataTypePropertyInfo(
		"FileCreateTime",
		"Caldanor.Gsp.Common.CommonUdt.udt.AttachmentInfo.AttachmentInfo.FileCreateTime.Name",
		false,
		true,
		0,
		0,
		FieldType.DateTime,
		ObjectType.Normal,
		objectTypeFileCreateTime,
		null,
		 false));

	}
}
