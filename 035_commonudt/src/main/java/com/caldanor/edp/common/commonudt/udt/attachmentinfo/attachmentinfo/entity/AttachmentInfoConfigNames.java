/*
 * Holds the fully qualified configuration ID string for the AttachmentInfo type as a single
 * constant.
 */
package com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity;

/**
* The Unified Constant Definition Class
*/
public class AttachmentInfoConfigNames {
    public final static String ConfigId = "com.caldanor.edp.common.commonudt.udt.attachmentinfo.AttachmentInfo";

}
