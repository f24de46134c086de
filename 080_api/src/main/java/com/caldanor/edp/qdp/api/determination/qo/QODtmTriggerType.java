package com.caldanor.edp.qdp.api.determination.qo;

/**
 * BeforeQuery: 取数之前计算动作。
 * AfterQuery: 取数之后的计算动作。
 * BeforReturn: 返回给客户端之前计算动作
 * BeforeRender:渲染之前执行动作
 * AfterRender: 渲染之后执行动作
 * BeforeQueryCol: 事务内-取数之前计算
 * AfterQueryCol: 事务内取数之后的计算动作。
 */
public enum QODtmTriggerType {
    /**
     * The declaration order differs from the list above, and ordinal() follows this order.
     */
    BeforeQuery,
    AfterQuery,
    BeforeRender,
    AfterRender,
    /**
     * The constant is spelled BeforReturn, and name() and valueOf use that exact spelling.
     */
    BeforReturn,
    BeforeQueryCol,
    AfterQueryCol
 }
