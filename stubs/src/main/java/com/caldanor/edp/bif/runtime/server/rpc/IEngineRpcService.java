// Stand-in for the bif engine server (RPC service "com.caldanor.edp.bif.runtime.server.rpc.IEngineRpcService.invoke",
// service unit "aif"), a whole engine that this program does not include: the service's interface.
package com.caldanor.edp.bif.runtime.server.rpc;

public interface IEngineRpcService {
    String invoke(String method, String rpcArgs);
}
