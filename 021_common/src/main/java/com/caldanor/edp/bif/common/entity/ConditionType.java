package com.caldanor.edp.bif.common.entity;

/**
 * 条件类型
 */
public enum ConditionType {
    /**
     * 表达式
     */
    EXPRESSION,
    /**
     * 组件
     */
    COMPONENT,
    /**
     * VO动作
     */
    VOACTION,
    /**
     * 实现类
     */
    IMPLCLASS
}
