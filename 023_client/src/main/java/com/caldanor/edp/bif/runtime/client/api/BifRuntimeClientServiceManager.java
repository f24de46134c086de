/*
 * Fetches the client service from the Spring context by the bean name in BifRuntimeClientBeanNames
 * and the interface type, on each call; nothing is cached here.
 */
package com.caldanor.edp.bif.runtime.client.api;

import com.caldanor.edp.bif.runtime.client.BifRuntimeClientBeanNames;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * 上下游单据处理服务管理。
 * 
 */
public final class BifRuntimeClientServiceManager
{
	/** 
	 获取上下游单据处理 服务。
	 
	 @return 上下游单据处理 服务。
	*/
	public static final IBifRuntimeClientService getBifRuntimeClientService()
	{
		return SpringBeanUtils.getBean(BifRuntimeClientBeanNames.BIF_RUNTIME_CLIENT_SERVICE, IBifRuntimeClientService.class);
	}
}
