package com.caldanor.edp.qdp.api.filtercondition.enumtype;

/**
 * 比较类型枚举
 *
 */
public enum CompareType {
    /**
     * >
     */
    GreaterThan,

    /**
     * >=
     */
    GreaterThanOrEqual,

    /**
     * <
     */
    LessThan,

    /**
     * <=
     */
    LessThanOrEqual,

    /**
     * ==
     */
    Equal,

    /**
     * !=
     */
    NotEqual,

    /**
     * 包含
     */
    Contains,

    /**
     * 不包含
     */
    NotContains,

    /**
     * 以其开头
     */
    StartsWith,

    /**
     * 不以其开头
     */
    NotStartsWith,

    /**
     * 以其结尾
     */
    EndsWith,

    /**
     * 不以其结尾
     */
    NotEndsWith,

    /**
     * 为空
     */
    IsNull,

    /**
     * 不为空
     */
    IsNotNull,

    /**
     * 在其中
     */
    In,

    /**
     * 不在其中
     */
    NotIn
}
