package com.caldanor.edp.wf.runtime.api;

import com.caldanor.edp.wf.runtime.api.payload.CompleteWorkItemPayload;
import com.caldanor.edp.wf.runtime.api.payload.StartProcessPayload;
import com.caldanor.edp.wf.runtime.entity.SimulationResponse;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;

/**
 * 流程模拟
 */
@GspServiceBundle(applicationName = "runtime", serviceUnitName = "wf", serviceName = "wf_simulation_service")
public interface SimulationService {
    /**
     * 流程模拟启动
     *
     * @param startProcessPayload 流程创建数据
     * @return SimulationResponse 流程模拟数据结构
     */
    SimulationResponse startProcess(@RpcParam( paramName = "startProcessPayload") StartProcessPayload startProcessPayload);

    /**
     * 工作项的模拟提交
     *
     * @param completeWorkItemPayload 模拟提交数据
     * @return SimulationResponse 流程模拟数据结构
     */
    SimulationResponse completeWorkItem(@RpcParam( paramName = "completeWorkItemPayload")CompleteWorkItemPayload completeWorkItemPayload);
}
