package com.caldanor.edp.bif.common.entity;

/**
 * 单据追溯的节点展示模式
 */
public enum BillTrackingNodeShownMode {
    /**
     * 默认
     */
    DEFAULT,
    /**
     * 自定义
     */
    CUSTOM
}
