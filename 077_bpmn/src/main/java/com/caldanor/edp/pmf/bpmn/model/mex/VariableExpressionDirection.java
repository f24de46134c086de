/*
 * Lists the five element kinds a VariableExpression can point at. getValue returns a constant's
 * declaration index, and forValue maps an index from 0 to 4 back to its constant, throwing outside
 * that range.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

/**
 * 变量定义类型
 */
public enum VariableExpressionDirection {

    /**
     * 活动附属的 DataInputAssociation
     */
    ActivityDataInputAssociation,

    /**
     * 活动附属的 DataOutputAssociation
     */
    ActivityDataOutputAssociation,

    /**
     * 内嵌子流程的附属数据输入关联
     */
    SubProcessDataInputAssociation,

    /**
     * 内嵌子流程的附属数据输出关联
     */
    SubProcessDataOutputAssociation,

    /**
     * 流程转入条件
     */
    TransitionCondition;

    public static final int SIZE = Integer.SIZE;

    public int getValue() {
        return this.ordinal();
    }

    public static VariableExpressionDirection forValue(int value) {
        return values()[value];
    }

}
