package com.caldanor.edp.sgf.api.common;

/**
 * @description: 资源类型
 */
public enum ResourceType {
    /**
     * VO模型-复杂对象
     */
    VO_ADVANCE,
    /**
     * VO模型-简单对象
     */
    VO_SIMPLE
}
