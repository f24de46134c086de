package com.caldanor.edp.aif.runtime.client.rpc;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;
import io.iec.edp.caf.rpc.api.annotation.RpcServiceMethod;

/**
 * Single remote entry point; the request (the RPC arguments' JSON, sent as "rpcArgs") and the method's
 * name (sent as "method") go out as plain strings, and the answer comes back as one.
 */
@GspServiceBundle(applicationName = "platform", serviceUnitName = "common")
public interface IClientRpcService {
    @RpcServiceMethod(serviceId = "com.caldanor.edp.aif.runtime.rpc.ClientRpcService.Invoke")
    String Invoke(@RpcParam(paramName = "rpcArgs") String requestJson, @RpcParam(paramName = "method") String methodName);
}
