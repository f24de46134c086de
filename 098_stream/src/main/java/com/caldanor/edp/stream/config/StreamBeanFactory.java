package com.caldanor.edp.stream.config;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.cloud.stream.binder.BinderFactory;
import org.springframework.cloud.stream.binding.BindingService;
import org.springframework.cloud.stream.config.BinderFactoryConfiguration;
import org.springframework.cloud.stream.config.BindingServiceConfiguration;
import org.springframework.cloud.stream.config.BindingServiceProperties;
import org.springframework.cloud.stream.config.ChannelBindingAutoConfiguration;
import org.springframework.cloud.stream.converter.CompositeMessageConverterFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * stream 必要相关依赖配置
 */
@Configuration
@AutoConfigureAfter(value = {ChannelBindingAutoConfiguration.class})
@Import({BinderFactoryConfiguration.class, ChannelBindingAutoConfiguration.class, BindingServiceConfiguration.class})
public class StreamBeanFactory
{


	// Wraps the framework's properties so that MessageStreamManager can cast them and call
	// setStreamConfiguration.
	@Bean
	public StreamBindingService dynamicBindingService(BindingServiceProperties bindingServiceProperties, BinderFactory binderFactory)
	{
		return new StreamBindingService(bindingServiceProperties, binderFactory);
	}

	// Takes the properties from whichever BindingService bean is injected, so the configurer sees
	// the merged values only when that bean is StreamBindingService.
	@Bean
	public StreamMessageConverterConfigurer dynamicMessageConverterConfigurer(BindingService bindingService, CompositeMessageConverterFactory compositeMessageConverterFactory)
	{
		return new StreamMessageConverterConfigurer(bindingService.getBindingServiceProperties(),
				compositeMessageConverterFactory);
	}


}
