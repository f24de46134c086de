/*
 * Hands out platform services by looking each one up in the Spring context through SpringBeanUtils
 * on every call, with nothing cached.
 */
package com.caldanor.edp.dxc.common.excel.common;

import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.udt.api.IUdtFactory;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectRtService;

/**
 * 服务管理器类
 */
public class ServiceManager {
    /**
     * Meta 服务普通接口
     */
    public MetadataRTService getMetadataRTService() {
        // Each getter returns the bean the context holds for that type at the time of the call.
        return SpringBeanUtils.getBean(MetadataRTService.class);
    }

    /**
     * 数据库对象服务
     * @return
     */
    public IDatabaseObjectRtService getDatabaseObjectRtService() {
        return SpringBeanUtils.getBean(IDatabaseObjectRtService.class);
    }

    public IUdtFactory getUdtFactory() {
        return SpringBeanUtils.getBean(IUdtFactory.class);
    }

}
