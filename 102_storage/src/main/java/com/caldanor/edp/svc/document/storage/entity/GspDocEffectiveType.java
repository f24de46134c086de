/*
 * Period units for a document root: Always, or Month down to Minute; used by
 * GspDocRootSetting.effectiveType.
 */
package com.caldanor.edp.svc.document.storage.entity;

/**
 * 生效方式
 */
public enum GspDocEffectiveType {
    Always,
    Month,
    Day,
    Hour,
    Minute,
}
