package com.caldanor.edp.qdp.config.api.compute;

import java.io.Serializable;

/**
 * 有参且无返回值的闭包
 * @param <T> 入参类型
 */
public interface IQdpInClosure<T> extends Serializable {
    /**
     * Side-effect only counterpart of IQdpClosure; captured state must be serializable.
     */
    void apply(T val);
}
