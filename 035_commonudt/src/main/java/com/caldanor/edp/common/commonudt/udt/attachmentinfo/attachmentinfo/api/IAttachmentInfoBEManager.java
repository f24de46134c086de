/*
 * Empty interface that IAttachmentInfoService extends; it declares no methods.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.api;

public interface IAttachmentInfoBEManager {

}
