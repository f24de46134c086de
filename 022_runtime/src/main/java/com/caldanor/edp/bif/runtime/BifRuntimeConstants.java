/*
 * RPC service ids used by CafHelper: engine calls go to the first and client calls to the second.
 */
package com.caldanor.edp.bif.runtime;

public final class BifRuntimeConstants {
    public static final String ENGINE_RPC_SERVICEID = "com.caldanor.edp.bif.runtime.server.rpc.IEngineRpcService.invoke";
    public static final String CLIENT_RPC_SERVICEID = "com.caldanor.edp.bif.runtime.client.rpc.IClientRpcService.invoke";
}
