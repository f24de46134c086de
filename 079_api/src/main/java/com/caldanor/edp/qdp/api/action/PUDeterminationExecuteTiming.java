package com.caldanor.edp.qdp.api.action;

/**
 * 当前执行时机
 *
 *
 */
public enum PUDeterminationExecuteTiming
{
    /**
     * 处理单元执行前
     */
    BeforeExecute,
    /**
     * 处理单元执行后
     */
    AfterExecute;
}
