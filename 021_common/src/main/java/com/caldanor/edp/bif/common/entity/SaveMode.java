package com.caldanor.edp.bif.common.entity;

/**
 * 保存方式
 *
 */
public enum SaveMode {
    /**
     * 走根VO的公共保存
     */
    DEFAULT,
    /**
     * 根据构件动作产生
     */
    COMPONENT,
    /**
     * 根据VO拼装取数，用取数VO执行ows动作
     */
    VOACTION
}
