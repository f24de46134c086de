package com.caldanor.edp.svc.mapping.runtime.api.Result;

/**
 * ordinal() and compareTo follow the declared order, with INFO after ERROR.
 */
public enum ErrorLevel {
    /// <summary>
    /// 调试级
    /// </summary>
    DEBUG,
    /// <summary>
    /// 提示级
    /// </summary>
    WARNING,
    /// <summary>
    /// 错误级
    /// </summary>
    ERROR,
     ///<summary>
    /// 消息级
     ///</summary>
    INFO
}
