/*
 * Collects the AttachmentInfo node name and its four property names as string constants.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity;

/**
* The Unified Constant Definition Class
*/
public class AttachmentInfoNames {
    //要素命名
	public final static String NodeName = "AttachmentInfo";
	/**
	 * These names match the ones registered in AttachmentInfoResourceInfo.
	 */
	public final static String AttachmentId = "AttachmentId";
	public final static String FileName = "FileName";
	public final static String FileSize="FileSize";
	public final static String FileCreateTime="FileCreateTime";

    
}
