/*
 * Empty interface mixed into IAttachmentInfoentity; it declares no members.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.api;

public interface IAttachmentInfoInnerEntity {

}
