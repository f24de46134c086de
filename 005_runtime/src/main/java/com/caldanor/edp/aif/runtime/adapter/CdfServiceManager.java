/*
 * Fetches the CDF component invoker and the global transaction service from the Spring context on
 * every call; CdfHelper gets its invoker here.
 */
package com.caldanor.edp.aif.runtime.adapter;

import com.caldanor.edp.caf.transaction.api.GlobalTransactionService;
import com.caldanor.edp.cdf.component.api.service.ComponentInvokeService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * @ Description 加载Cdf服务
 */
public class CdfServiceManager {
	/**
	 * 组件类调用服务
	 */
	public static final ComponentInvokeService getComponentInvokeService() {
		return SpringBeanUtils.getBean(ComponentInvokeService.class);
	}

	/**
	 * 全局事务服务
	 */
	public static final GlobalTransactionService getGlobalTransactionService(){
		return SpringBeanUtils.getBean(GlobalTransactionService.class);
	}

}
