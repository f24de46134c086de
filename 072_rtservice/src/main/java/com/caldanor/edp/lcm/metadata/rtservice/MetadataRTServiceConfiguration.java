/*
 * Spring configuration registering the runtime metadata service and its web API counterpart, each
 * built with a no-argument constructor.
 */
package com.caldanor.edp.lcm.metadata.rtservice;

import com.caldanor.edp.lcm.metadata.api.service.MetadataRT4WebApiService;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 运行时元数据服务：启动时加载运行时目录下metadata/apps与metadata/platform中的元数据包
 */
@Configuration
public class MetadataRTServiceConfiguration {
    /**
     * 运行时目录取自程序的设置，故在SpringBeanUtils拿到程序上下文之后创建
     */
    @Bean
    public MetadataRTService metadataRTService(SpringBeanUtils springBeanUtils) {
        return new MetadataRTServiceImp();
    }

    /**
     * Takes no SpringBeanUtils parameter, so no creation order relative to that bean is imposed on
     * this one.
     */
    @Bean
    public MetadataRT4WebApiService metadataRT4WebApiService() {
        return new MetadataRT4WebApiServiceImp();
    }
}
