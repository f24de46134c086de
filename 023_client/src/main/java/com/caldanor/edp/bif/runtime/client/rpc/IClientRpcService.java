/*
 * Remote service contract with one call that takes a JSON request string and a method name and
 * returns a string; the annotations bind it to application "platform", unit "common".
 */
package com.caldanor.edp.bif.runtime.client.rpc;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;
import io.iec.edp.caf.rpc.api.annotation.RpcServiceMethod;

@GspServiceBundle(applicationName = "platform", serviceUnitName = "common")
public interface IClientRpcService {
  @RpcServiceMethod(serviceId = "com.caldanor.edp.bif.runtime.client.rpc.IClientRpcService.invoke")
  String invoke(@RpcParam(paramName = "rpcArgs") String requestJson, @RpcParam(paramName = "method") String methodName);
}
