package com.caldanor.edp.aif.runtime.client.rpc;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcServiceMethod;

/**
 * Single remote entry point; the request and the service arguments go out as plain strings, and
 * the answer comes back as one.
 */
@GspServiceBundle(applicationName = "platform", serviceUnitName = "common")
public interface IClientRpcService {
    @RpcServiceMethod(serviceId = "com.caldanor.edp.aif.runtime.rpc.ClientRpcService.Invoke")
    String Invoke(String requestJson, String serviceArgs);
}
