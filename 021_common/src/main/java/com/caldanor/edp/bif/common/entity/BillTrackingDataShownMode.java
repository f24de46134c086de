package com.caldanor.edp.bif.common.entity;

/**
 * 单据追溯的数据展示模式
 */
public enum BillTrackingDataShownMode {
    /**
     * 默认
     */
    DEFAULT,
    /**
     * 自定义字段
     */
    CUSTOMFIELD,
    /**
     * 自定义表单
     */
    CUSTOMFORM
}
