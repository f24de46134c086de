/*
 * Registers one SpringUtil bean, only when SpringUtil is on the classpath and no other SpringUtil
 * bean is defined, so a bean supplied by the application takes its place.
 */
package com.caldanor.edp.cdp.common.utils.config;

import com.caldanor.edp.cdp.common.utils.spring.SpringUtil;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;

@Configuration
@ConditionalOnClass({SpringUtil.class})
public class CommonUtilsConfig {
    @Bean
    @Lazy(false)
    @ConditionalOnMissingBean(SpringUtil.class)
    public SpringUtil cdpCommonSpringUtil() {
        return new SpringUtil();
    }
}
