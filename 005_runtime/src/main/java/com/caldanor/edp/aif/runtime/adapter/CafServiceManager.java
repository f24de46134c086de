/*
 * Resolves CAF framework services from the Spring context through SpringBeanUtils each time a
 * getter is called, and keeps no reference to any of them. Each caller therefore gets whatever
 * bean of that type is registered at that moment.
 */
package com.caldanor.edp.aif.runtime.adapter;

import com.caldanor.edp.svc.expression.api.IExpressionEvaluator;

import io.iec.edp.caf.commons.layeringcache.manager.CacheManager;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.configdata.api.manager.ConfigDataApi;
import io.iec.edp.caf.core.context.BizContextManager;
import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.rpc.api.service.RpcClient;

/**
 * 加载CAF框架服务
 */
public class CafServiceManager {

	public static final BizContextManager getBizContextManager() {
		return SpringBeanUtils.getBean(BizContextManager.class);
	}

	/**
	 * CafHelper calls this once for every RPC it sends, so each engine or client call repeats the
	 * bean lookup.
	 */
	public static final RpcClient getRpcClient() {
		return SpringBeanUtils.getBean(RpcClient.class);
	}

	public static final IExpressionEvaluator getIExpressionEvaluator() {
		return SpringBeanUtils.getBean(IExpressionEvaluator.class);
	}

	public static final IResourceLocalizer getIResourceLocalizer() {
		return SpringBeanUtils.getBean(IResourceLocalizer.class);
	}

	public static final ConfigDataApi getConfigDataApi() {
		return SpringBeanUtils.getBean(ConfigDataApi.class);
	}

	public static final CacheManager getCacheManager() {
		return SpringBeanUtils.getBean(CacheManager.class);
	}

}
