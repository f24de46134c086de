package com.caldanor.edp.wf.runtime.entity;

/**
 * 参与者的类型。
 */
public enum PrincipalType {
    /**
     * 用户
     */
    User,
    /**
     * 职位
     */
    Position,
    /**
     * 职务
     */
    Duty,
    /**
     * 组织
     */
    Organization
}
