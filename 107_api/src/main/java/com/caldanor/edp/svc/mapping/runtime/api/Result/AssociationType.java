package com.caldanor.edp.svc.mapping.runtime.api.Result;

/**
 * Records whether a relation is kept by relation mapping or by direct assignment.
 */
public enum AssociationType {
    /// <summary>
    /// 关联关系通过关系映射维护
    /// </summary>
    Generate,
    /// <summary>
    /// 关联关系通过直接赋值维护
    /// </summary>
    Update
}
