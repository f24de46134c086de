/*
 * Fetches the mapping TransformService bean from the Spring context on each call, without caching
 * it.
 */
package com.caldanor.edp.aif.runtime.client.adapter;

import com.caldanor.edp.svc.mapping.runtime.api.TransformService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * 获取Dip服务的工具类
 */
public class DipServiceManager {

    /**
     * 获取TransformService对象
     * @return
     */
    public static final TransformService GetTransformService(){
        return SpringBeanUtils.getBean(TransformService.class);
    }
}
