package com.caldanor.edp.bif.common.entity;

/**
 * 映射模式
 *
 */
public enum MappingMode {
    /**
     * 映射规则-名称
     */
    MAPPINGRULE,
    /**
     * 形态构件动作
     */
    COMPONENT,
    /**
     * VO拼装规则
     */
    VOACTION,
    /**
     * 映射规则-ID
     */
    MAPPINGRULEID
}
