/*
 * Exposes one RPC lookup that returns a CustomerViewFile for a JSON request string.
 */
package com.caldanor.edp.svc.document.storage.api;

import com.caldanor.edp.svc.document.storage.entity.CustomerViewFile;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;

/**
 * 视图存储
 * 
 */
@GspServiceBundle
public interface CustomerViewStorage {

	/**
	 * Callers pass every argument packed into one string, bound to the RPC parameter named params.
	 */
	CustomerViewFile getFile(@RpcParam(paramName = "params") String json);
}
