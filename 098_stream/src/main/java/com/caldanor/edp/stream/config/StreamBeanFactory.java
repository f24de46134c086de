/*
 * Spring configuration that runs after the framework's BindingServiceConfiguration and imports the
 * binder factory auto-configuration. It registers a StreamBindingService that wraps the
 * framework's BindingServiceProperties. It also registers a StreamMessageConverterConfigurer built
 * from the injected binding service's properties. Because these beans share one properties object,
 * settings merged through setStreamConfiguration are the ones the converter configurer reads. The
 * ObjectMapper, TaskScheduler and BinderFactory are taken from the context and passed through
 * unchanged.
 */
package com.caldanor.edp.stream.config;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.cloud.stream.binder.BinderFactory;
import org.springframework.cloud.stream.binding.BindingService;
import org.springframework.cloud.stream.config.BinderFactoryAutoConfiguration;
import org.springframework.cloud.stream.config.BindingServiceConfiguration;
import org.springframework.cloud.stream.config.BindingServiceProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.integration.context.IntegrationContextUtils;
import org.springframework.messaging.converter.CompositeMessageConverter;
import org.springframework.scheduling.TaskScheduler;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * stream 必要相关依赖配置
 */
@Configuration
@AutoConfigureAfter(value = {BindingServiceConfiguration.class})
@Import({BinderFactoryAutoConfiguration.class})
public class StreamBeanFactory
{


	// Wraps the framework's properties so that MessageStreamManager can cast them and call
	// setStreamConfiguration. It takes the framework's place, under its name too.
	@Bean({"dynamicBindingService", "bindingService"})
	public StreamBindingService dynamicBindingService(BindingServiceProperties bindingServiceProperties, BinderFactory binderFactory,
			TaskScheduler taskScheduler, ObjectMapper objectMapper)
	{
		// The framework properties bean goes in as-is; the new service builds its wrapper from it
		// in its constructor.
		return new StreamBindingService(bindingServiceProperties, binderFactory, taskScheduler, objectMapper);
	}

	// The BindingService is resolved by the container; when it is the StreamBindingService above,
	// getBindingServiceProperties returns the wrapping properties object.
	@Bean
	public StreamMessageConverterConfigurer dynamicMessageConverterConfigurer(BindingService bindingService,
			@Qualifier(IntegrationContextUtils.ARGUMENT_RESOLVER_MESSAGE_CONVERTER_BEAN_NAME) CompositeMessageConverter compositeMessageConverter)
	{
		// The converter is the integration argument-resolver converter, selected by its qualifier
		// name rather than by type.
		return new StreamMessageConverterConfigurer(bindingService.getBindingServiceProperties(),
				compositeMessageConverter);
	}


}
