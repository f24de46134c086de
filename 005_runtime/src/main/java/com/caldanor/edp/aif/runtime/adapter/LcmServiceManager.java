/*
 * Fetches LCM metadata services from the Spring context on demand: the runtime and development
 * customization services, the entity-to-BO mapping service and the BO component info service.
 * Nothing is stored here, so every call repeats the bean lookup.
 */
package com.caldanor.edp.aif.runtime.adapter;

import com.caldanor.edp.metadata.businesstype.api.MdBizTypeMappingService;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationRtService;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.businessobject.api.service.DevBasicInfoService;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * @ Description 加载LCM服务
 */
public class LcmServiceManager {
	/**
	 * 获取部署定制版本服务-运行时服务
	 */
	public static final CustomizationRtService getCustomizationRtService() {
		return SpringBeanUtils.getBean(CustomizationRtService.class);
	}

	/**
	 * 获取部署定制版本服务-开发时服务
	 */
	public static final CustomizationService getCustomizationService() {
		// Resolved separately from the runtime customization service above, which is a different
		// bean type.
		return SpringBeanUtils.getBean(CustomizationService.class);
	}

	/**
	 * 获取实体和BO映射表服务
	 */
	public static final MdBizTypeMappingService getMdBizTypeMappingService() {
		return SpringBeanUtils.getBean(MdBizTypeMappingService.class);
	}
	/**
	 * 获取BO构件信息
	 */
	public static final DevBasicInfoService getDevBasicInfoService() {
		return SpringBeanUtils.getBean(DevBasicInfoService.class);
	}

}
