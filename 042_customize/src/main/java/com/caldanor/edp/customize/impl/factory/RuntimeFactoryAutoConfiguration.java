/*
 * Spring configuration that registers the customization runtime beans: the repository factory, the
 * view-object customization service, and the business-bill service, which is built around the
 * injected GspBizBillRepository.
 */
package com.caldanor.edp.customize.impl.factory;

import com.caldanor.edp.customize.factory.RCRepositoryFactory;
import com.caldanor.edp.customize.impl.BizBillServiceImpl;
import com.caldanor.edp.customize.impl.VoRuntimeCustomizeServiceImpl;
import com.caldanor.edp.customize.impl.repository.GspBizBillRepository;
import com.caldanor.edp.customize.service.GspBizBillService;
import com.caldanor.edp.customize.service.VoRuntimeCustomizeService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RuntimeFactoryAutoConfiguration {

    @Bean
    public RCRepositoryFactory getRCRepositoryFactory(){
        // Although the object is created with new, it is returned as a bean, so the container
        // still fills the @Autowired fields in RCRepositoryFactoryImpl.
        return new RCRepositoryFactoryImpl();
    }

    @Bean
    public VoRuntimeCustomizeService getVoRuntimeCustomizeService() {
        return new VoRuntimeCustomizeServiceImpl();
    }

    @Bean
    public GspBizBillService getGspBizBillService(GspBizBillRepository repository) {
        return new BizBillServiceImpl(repository);
    }
}
