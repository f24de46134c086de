package com.caldanor.edp.aif.common.config;

/**
 * Ordered from no logging up to all logging. AifLogLevelConfig stores the constant name as a
 * string.
 */
public enum AifLogLevel {
    /// <summary>
    /// 不记录日志
    /// </summary>
    NONE,
    /// <summary>
    /// 只记录异常错误日志
    /// </summary>
    ERROR,
    /// <summary>
    /// 记录警告及以上级别的日志
    /// </summary>
    WARNING,
    /// <summary>
    /// 记录所有日志
    /// </summary>
    INFO
}
