/*
 * Declares a serializable one-argument test; node groups filter cluster nodes with it.
 */
package com.caldanor.edp.qdp.config.api.compute;

import java.io.Serializable;

/**
 * 单参谓词
 * */
public interface IQdpPredicate<T> extends Serializable {
    boolean apply(T t);
}
