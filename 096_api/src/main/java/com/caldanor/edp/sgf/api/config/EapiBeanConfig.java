/*
 * Registers one EapiSpringBeanUtils bean under a qualified name. With proxyBeanMethods false,
 * calling the method directly creates a new instance instead of returning the container's bean.
 */
package com.caldanor.edp.sgf.api.config;

import com.caldanor.edp.sgf.api.utils.EapiSpringBeanUtils;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(value = "com.caldanor.edp.sgf.api.config.EapiBeanConfig", proxyBeanMethods = false)
public class EapiBeanConfig {
    @Bean("com.caldanor.edp.sgf.api.config.EapiBeanConfig.EapiSpringBeanUtils")
    public EapiSpringBeanUtils eapiSpringBeanUtils() {
        return new EapiSpringBeanUtils();
    }
}
