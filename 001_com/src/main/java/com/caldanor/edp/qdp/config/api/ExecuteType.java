package com.caldanor.edp.qdp.config.api;

/**
 * 执行类型
 * */
public enum ExecuteType{
    /**
     * 立即执行
     */
    immediate,
    /**
     * 延迟执行
     */
    delay
}
