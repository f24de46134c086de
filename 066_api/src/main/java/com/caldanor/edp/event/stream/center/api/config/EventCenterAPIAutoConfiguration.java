/*
 * Spring configuration enabling JPA repositories in the api.repository package and scanning
 * entities and components under every event.stream.center package, so entities like BizEvent get
 * mapped.
 */
package com.caldanor.edp.event.stream.center.api.config;

import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@Configuration
@EnableJpaRepositories(value = "com.caldanor.edp.event.stream.center.api.repository")
@EntityScan(value = "com.caldanor.edp.event.stream.center.**")
@ComponentScan(value = "com.caldanor.edp.event.stream.center.**")
public class EventCenterAPIAutoConfiguration {

}
