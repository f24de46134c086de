/*
 * Declares a Callable that is also Serializable, returning a typed result.
 */
package com.caldanor.edp.qdp.config.api.compute;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * Callable任务
 * */
public interface IQdpCallable<R> extends Callable<R>, Serializable {
    R call() throws Exception;
}
