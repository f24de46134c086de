/*
 * Binds the RabbitMQ connection settings found under the Rabbit binder's environment prefix into a
 * Spring bean, with Lombok-generated accessors.
 */
package com.caldanor.edp.stream.common.config;

import com.caldanor.edp.stream.common.entity.RabbitConnectionInfo;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties("spring.cloud.stream.binders.rabbit.environment.spring")
public class RabbitConnectionProperties {
    private RabbitConnectionInfo rabbitmq;
}
