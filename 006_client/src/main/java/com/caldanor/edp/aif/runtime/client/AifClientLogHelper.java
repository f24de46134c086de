/*
 * Gives static access to the log service held by the runtime client service from the service
 * manager.
 */
package com.caldanor.edp.aif.runtime.client;

import com.caldanor.edp.aif.runtime.IAifLogService;
import com.caldanor.edp.aif.runtime.client.api.AifRuntimeClientServiceManager;

public class AifClientLogHelper {
	public static final IAifLogService GetLogService()
	{
		return AifRuntimeClientServiceManager.GetAifRuntimeClientService().GetILogService();
	}
}
