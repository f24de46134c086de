/*
 * Declares client-side distributed computation that runs a task chosen by name and exposes its
 * options.
 */
package com.caldanor.edp.qdp.config.api.compute;

import com.caldanor.edp.qdp.config.api.Options;
import com.caldanor.edp.qdp.config.worker.IClientJobResult;

/**
 * 分布式计算
 * */
public interface IClientQdpCompute {

    /**
     * Options carry the immediate or delay execute type.
     */
    Options getOptions();

    /**
     * 按任务名执行计算任务
     * @return
     */
    IClientJobResult execute(String taskName, Object arg, boolean async);
}
