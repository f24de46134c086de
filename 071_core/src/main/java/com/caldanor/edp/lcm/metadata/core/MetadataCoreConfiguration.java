/*
 * Spring configuration that registers the design-time metadata services as beans, each built with
 * its no-argument constructor. The file, project, metadata-project and reference services use
 * Spring's default singleton scope, so one instance is shared across the context. The package
 * generation service is prototype-scoped instead, so every injection point or getBean call
 * receives a separate instance.
 */
package com.caldanor.edp.lcm.metadata.core;

import com.caldanor.edp.lcm.metadata.api.service.FileService;
import com.caldanor.edp.lcm.metadata.api.service.GspProjectService;
import com.caldanor.edp.lcm.metadata.api.service.MetadataProjectService;
import com.caldanor.edp.lcm.metadata.api.service.PackageGenerateService;
import com.caldanor.edp.lcm.metadata.api.service.RefCommonService;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 * 设计时元数据服务
 */
@Configuration
public class MetadataCoreConfiguration {
    @Bean
    public FileService fileService() {
        return new FileServiceImp();
    }

    @Bean
    public GspProjectService gspProjectService() {
        return new GspProjectServiceImp();
    }

    @Bean
    public MetadataProjectService metadataProjectService() {
        return new MetadataProjectServiceImp();
    }

    /**
     * 生成过程的状态存于实例中，每次取用新建一个
     */
    @Bean
    @Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
    public PackageGenerateService packageGenerateService() {
        // Keep one instance per generation run; reusing a held instance for a second run would
        // carry over the first run's state.
        return new PackageGenerateServiceImp();
    }

    @Bean
    public RefCommonService refCommonService() {
        return new RefCommonServiceImp();
    }
}
