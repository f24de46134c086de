/*
 * Subclass of Spring Cloud Stream's MessageConverterConfigurer that passes the binding service
 * properties and composite converter straight to the parent and adds no behavior of its own.
 */
package com.caldanor.edp.stream.config;

import org.springframework.cloud.stream.binding.MessageConverterConfigurer;
import org.springframework.cloud.stream.config.BindingServiceProperties;
import org.springframework.messaging.converter.CompositeMessageConverter;

public class StreamMessageConverterConfigurer extends MessageConverterConfigurer {

    public StreamMessageConverterConfigurer(BindingServiceProperties bindingServiceProperties, CompositeMessageConverter compositeMessageConverter) {
        super(bindingServiceProperties, compositeMessageConverter);
    }
}
