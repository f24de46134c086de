/*
 * Sends a named method and its JSON-converted arguments to the engine or client RPC service. Both
 * public entry points build an ordered map with the keys method and rpcArgs and pass it to one
 * private invoke. The engine call always targets service unit aif; the client call targets the
 * suCode it is given.
 */
package com.caldanor.edp.bif.runtime.adapter;

import com.caldanor.edp.aif.runtime.rpc.RpcArgs;
import com.caldanor.edp.bif.runtime.BifRuntimeConstants;
import com.caldanor.edp.bif.runtime.rpc.ClientRpcMethods;
import com.caldanor.edp.bif.runtime.rpc.EngineRpcMethods;

import java.util.LinkedHashMap;

public class CafHelper {
    public static final String invokeEngineRpcService(EngineRpcMethods method, RpcArgs rpcArgs) {
        LinkedHashMap<String, Object> args = new LinkedHashMap<>();
        // The enum constant's name is sent as text, so renaming a constant changes what the remote
        // side receives.
        args.put("method", method.name());
        args.put("rpcArgs", rpcArgs.ConvertToJson());

        return rpcInvoke(BifRuntimeConstants.ENGINE_RPC_SERVICEID, "aif", args);
    }

    public static final String invokeClientRpcService(ClientRpcMethods method, RpcArgs rpcArgs, String suCode) {
        LinkedHashMap<String, Object> args = new LinkedHashMap<>();
        args.put("method", method.name());
        args.put("rpcArgs", rpcArgs.ConvertToJson());

        return rpcInvoke(BifRuntimeConstants.CLIENT_RPC_SERVICEID, suCode, args);
    }

    private static final String rpcInvoke(String serviceId, String suCode, LinkedHashMap<String, Object> args) {
        return com.caldanor.edp.aif.runtime.adapter.CafServiceManager.getRpcClient().invoke(serviceId, suCode, args, null);
    }
}
