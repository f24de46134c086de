package com.caldanor.edp.svc.document.storage.entity;

/**
 * 操作模式
 */
public enum GspDocOperatingModes {
    /**
     * 正式
     */
    Formal,

    /**
     * 临时
     */
    Temp
}
