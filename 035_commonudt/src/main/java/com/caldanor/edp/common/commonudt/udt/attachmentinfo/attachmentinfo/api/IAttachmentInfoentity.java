/*
 * Joins ICefDataType and IAttachmentInfoInnerEntity into one type without adding any members.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IAttachmentInfoentity extends ICefDataType, IAttachmentInfoInnerEntity {

}
