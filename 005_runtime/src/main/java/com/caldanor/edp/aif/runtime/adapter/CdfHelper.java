/*
 * Runs a named method on a CDF component, fetching the invoke service on each call and returning
 * its result unchanged.
 */
package com.caldanor.edp.aif.runtime.adapter;

import com.caldanor.edp.cdf.component.api.service.ComponentInvokeService;

import java.util.List;

/**
 * 加载CDF框架服务
 */
public class CdfHelper {
	public static final Object ExecuteComponent(String componentId, String methodName, List<Object> args) {
		ComponentInvokeService service = CdfServiceManager.getComponentInvokeService();
		return service.invoke(componentId, methodName, args);
	}
}
