/*
 * Empty service interface whose only contract is inheriting IAttachmentInfoBEManager.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.api;

public interface IAttachmentInfoService extends IAttachmentInfoBEManager {

}
