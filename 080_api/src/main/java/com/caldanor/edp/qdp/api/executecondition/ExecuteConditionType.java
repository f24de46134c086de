package com.caldanor.edp.qdp.api.executecondition;

/**
 * The Enum Of The Types Of The Execute Condition
 *
 */
public enum ExecuteConditionType {
    /**
     * 引用构件
     */
    Component,
    /**
     * 包含了表达式
     */
    Expression
}
