/*
 * Holds Spring Cloud Stream consumer properties next to an untyped extended-properties object.
 */
package com.caldanor.edp.stream.common.entity;

import lombok.Data;
import org.springframework.cloud.stream.binder.ConsumerProperties;

@Data
public class EventProperties {

    private ConsumerProperties consumerProperties;

    private Object extendedProperties;

}
