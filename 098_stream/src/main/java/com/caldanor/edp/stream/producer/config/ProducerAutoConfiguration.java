package com.caldanor.edp.stream.producer.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Scans every com.caldanor.edp.stream subpackage, so consumer beans are picked up along with
 * producer beans.
 */
@Configuration
@ComponentScan(value = {"com.caldanor.edp.stream.**"})
public class ProducerAutoConfiguration {
}
