package com.caldanor.edp.qdp.api.filtercondition.enumtype;

/**
 * 项关系类型
 *
 */
public enum RelationOperator
{
    /**
     * 并且
     */
    And,
    /**
     * 或者
     */
    Or
}
