package com.caldanor.edp.qdp.api.filtercondition.enumtype;

/**
 * 属性ExpressType枚举
 *
 */
public enum ExpressType
{
    /**
     * 根据值进行过滤
     */
    Value,

    /**
     * 根据表达式进行过滤
     */
    Expression
}
