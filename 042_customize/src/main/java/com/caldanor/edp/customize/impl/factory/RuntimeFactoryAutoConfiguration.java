package com.caldanor.edp.customize.impl.factory;

import com.caldanor.edp.customize.factory.RCRepositoryFactory;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RuntimeFactoryAutoConfiguration {

    @Bean
    public RCRepositoryFactory getRCRepositoryFactory(){
        // The instance is created with new, but Spring still injects its @Autowired fields because
        // it is returned from a @Bean method.
        return new RCRepositoryFactoryImpl();
    }
}
