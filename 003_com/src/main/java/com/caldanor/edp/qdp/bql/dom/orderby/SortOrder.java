package com.caldanor.edp.qdp.bql.dom.orderby;

/**
 * 排序规则
 */
public enum SortOrder {
    /**
     * 未指定
     */
    NotSpecified,
    /**
     * 升序
     */
    Ascending,
    /**
     * 降序
     */
    Descending
}
