/*
 * Spring configuration that enables JPA repositories in the consumer.dynamic package and scans
 * entities and components that match the consumer package patterns.
 */
package com.caldanor.edp.stream.consumer.config;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@Configuration
@EnableJpaRepositories(value = {"com.caldanor.edp.stream.consumer.dynamic"})
@EntityScan(basePackages = {"com.caldanor.edp.stream.consumer.**"})
@ComponentScan(value = {"com.caldanor.edp.stream.consumer.**"})
public class ConsumerAutoConfiguration {
}
