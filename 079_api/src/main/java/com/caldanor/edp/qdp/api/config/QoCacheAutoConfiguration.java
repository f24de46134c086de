/*
 * Registers three configuration beans with Spring, each a new object whose fields Spring binds
 * from properties under its own qdp.cache prefix.
 */
package com.caldanor.edp.qdp.api.config;

import com.caldanor.edp.qdp.api.util.CacheConfiguration;
import com.caldanor.edp.qdp.api.util.ComputeConfiguration;
import com.caldanor.edp.qdp.api.util.LocalMemoryConfiguration;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;

@Configuration(proxyBeanMethods = false)
@Lazy(value = false)
public class QoCacheAutoConfiguration {
    /**
     * Prototype scope makes every lookup create a new instance bound to the current property
     * values; with proxyBeanMethods false, calling one of these methods directly returns a plain
     * object that bypasses Spring's property binding.
     */
    @Bean(name = "LocalMemoryConfiguration")
    @Scope("prototype")
    @ConfigurationProperties(prefix = "qdp.cache.memoryconfiguration.localmemoryconfiguration")
    public LocalMemoryConfiguration getLocalMemoryConfig(){
        return new LocalMemoryConfiguration();
    }
    @Bean(name = "CacheConfiguration")
    @Scope("prototype")
    @ConfigurationProperties(prefix = "qdp.cache.cacheconfiguration")
    public CacheConfiguration getCacheConfig(){
        return new CacheConfiguration();
    }
    @Bean(name = "ComputeConfiguration")
    @Scope("prototype")
    @ConfigurationProperties(prefix = "qdp.cache.computeconfiguration")
    public ComputeConfiguration getComputeConfig(){
        return new ComputeConfiguration();
    }
}
