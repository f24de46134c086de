package com.caldanor.edp.qdp.config.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 * Describes the information needed to configure the connection server
 */
@Configuration
public class IgniteConnectConfigAutoConfiguration {
      /**
       * Used to get the configuration information of QdpDistributedConnectConfiguration
       * @return  QdpDistributedConnectConfiguration
       */
    @Bean(name = "QdpDistributedConnectConfiguration")
    @Scope(value = "prototype")
    @ConfigurationProperties(prefix = "qdp.distributeconnectconfiguration")
    public QdpDistributedConnectConfiguration getConnectDistributeConfig() {
        // Prototype scope gives each lookup a fresh instance bound from
        // qdp.distributeconnectconfiguration; iniConfig is not called here.
        return new QdpDistributedConnectConfiguration();
    }

    /**
     * Used to get the configuration information of DistributedMemoryConfiguration
     * @return  DistributedMemoryConfiguration
     */
    @Bean(name = "DistributedMemoryConfiguration")
    @Scope(value = "prototype")
    @ConfigurationProperties(prefix = "qdp.cache.memoryconfiguration.distributedmemoryconfiguration")
    public DistributedMemoryConfiguration getDistributedMemoryConfig() {
        // Also prototype scoped; properties left unset keep the field defaults, e.g. 12 HOURS with
        // the Touched policy.
        return new DistributedMemoryConfiguration();
    }
}
