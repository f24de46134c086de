package com.caldanor.edp.qdp.api.filtercondition.filterentity;

/**
 *  表达式解释基类
 *
 */
public class FilterExpressionBase
{
}
