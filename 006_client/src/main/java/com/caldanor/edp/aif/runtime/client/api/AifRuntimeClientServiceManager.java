/*
 * Resolves the runtime client service from the Spring context as a bean whose name is the
 * interface's class name.
 */
package com.caldanor.edp.aif.runtime.client.api;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * 获取接口实例
 */
public final class AifRuntimeClientServiceManager {
    /**
     * 获取接口实例
     * @return
     */
    public static final IAifRuntimeClientService GetAifRuntimeClientService(){
        return SpringBeanUtils.getBean(IAifRuntimeClientService.class.getName(), IAifRuntimeClientService.class);
    }

}
