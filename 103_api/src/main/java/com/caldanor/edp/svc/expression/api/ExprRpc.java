/*
 * Declares a remote service under the sys, svc and svc_expression names whose single method
 * returns the Function list for the given category.
 */
package com.caldanor.edp.svc.expression.api;

import com.caldanor.edp.svc.expression.api.entities.Function;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;
import io.iec.edp.caf.rpc.api.annotation.RpcServiceMethod;

import java.util.List;

@GspServiceBundle(applicationName = "sys", serviceUnitName = "svc", serviceName = "svc_expression")
public interface ExprRpc {

	@RpcServiceMethod
	List<Function> getFuncs(@RpcParam(paramName = "category") String category);
}
