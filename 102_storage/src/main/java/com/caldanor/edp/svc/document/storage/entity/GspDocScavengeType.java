package com.caldanor.edp.svc.document.storage.entity;

/**
 * 回收类型
 */
public enum GspDocScavengeType {
    /**
     * 从不
     */
    Never,
    /**
     * 绝对时间
     */
    AbsoluteTime,
    /**
     * 保留版本
     */
    ReservedVersion,
}
