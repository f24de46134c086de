/*
 * Declares a serializable Runnable, the no-result job type for IQdpCompute.
 */
package com.caldanor.edp.qdp.config.api.compute;

import java.io.Serializable;

/**
 * 可运行的任务
 * */
public interface IQdpRunnable extends Runnable, Serializable {
    void run();
}
