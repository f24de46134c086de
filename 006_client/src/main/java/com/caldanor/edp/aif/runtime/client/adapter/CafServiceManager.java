/*
 * Fetches the distributed lock factory bean from the Spring context on each call, without caching
 * it.
 */
package com.caldanor.edp.aif.runtime.client.adapter;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.lockservice.api.IDistributedLockFactory;

/**
 * 获取Caf服务的工具类
 */
public class CafServiceManager {

    /**
     * 获取IDistributedLockFactory对象
     * @return
     */
    public static final IDistributedLockFactory GetIDistributedLockFactory(){
        return SpringBeanUtils.getBean(IDistributedLockFactory.class);
    }
}
