package com.caldanor.edp.qdp.config.api.compute;

import java.io.Serializable;

/**
 * 闭包
 * @param <T> 入参类型
 * @param <R> 出参类型
 */
public interface IQdpClosure<T, R> extends Serializable {
    /**
     * Maps one input to one result; any captured state must be serializable.
     */
    R apply(T val);
}
