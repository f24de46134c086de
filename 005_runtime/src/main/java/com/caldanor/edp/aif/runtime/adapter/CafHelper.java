/*
 * Sends AIF RPC calls through the CAF RPC client. Both public methods put the enum method's name
 * and the arguments' JSON into a map and pass it to RpcInvoke with a fixed service id. Engine
 * calls always target the "aif" service unit, while client calls target the caller's suCode.
 */
package com.caldanor.edp.aif.runtime.adapter;

import com.caldanor.edp.aif.runtime.rpc.ClientRpcMethods;
import com.caldanor.edp.aif.runtime.rpc.EngineRpcMethods;
import com.caldanor.edp.aif.runtime.rpc.RpcArgs;

import java.util.LinkedHashMap;

/**
 * 加载CAF框架服务
 */
public class CafHelper {
	public static final String InvokeEngineRpcService(EngineRpcMethods method, RpcArgs rpcArgs) {
		// The LinkedHashMap keeps "method" ahead of "rpcArgs" when the map is iterated.
		LinkedHashMap<String, Object> args = new LinkedHashMap<String, Object>();
		args.put("method", method.name());
		args.put("rpcArgs", rpcArgs.ConvertToJson());
		return RpcInvoke("com.caldanor.edp.aif.runtime.rpc.EngineRpcService.Invoke",
				"aif",
				args);
	}

	public static final String InvokeClientRpcService(ClientRpcMethods method, RpcArgs rpcArgs,String suCode) {
		LinkedHashMap<String, Object> args = new LinkedHashMap<String, Object>();
		args.put("method", method.name());
		args.put("rpcArgs", rpcArgs.ConvertToJson());
		return RpcInvoke("com.caldanor.edp.aif.runtime.rpc.ClientRpcService.Invoke",
				suCode,
				args);
	}

	private static final String RpcInvoke(String serviceId, String suCode, LinkedHashMap<String, Object> args) {
		return CafServiceManager.getRpcClient().invoke(serviceId, suCode, args, null);
	}
}
