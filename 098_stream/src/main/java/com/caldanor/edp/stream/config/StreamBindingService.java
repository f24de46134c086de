/*
 * Subclasses the framework BindingService so it runs on a StreamBindingServiceProperties wrapping
 * the given properties. It also narrows getBindingServiceProperties to that type, so callers such
 * as MessageStreamManager reach setStreamConfiguration without casting.
 */
package com.caldanor.edp.stream.config;

import org.springframework.cloud.stream.binder.BinderFactory;
import org.springframework.cloud.stream.binding.BindingService;
import org.springframework.cloud.stream.config.BindingServiceProperties;
import org.springframework.scheduling.TaskScheduler;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 包装下源binding service
 * 主要是为了让getBindingServiceProperties 返回动态的binding service properties
 */
public class StreamBindingService extends BindingService
{
	public StreamBindingService(BindingServiceProperties bindingServiceProperties, BinderFactory binderFactory,
			TaskScheduler taskScheduler, ObjectMapper objectMapper)
	{
		// The wrapper is built before super receives it, so the base service reads the wrapper,
		// never the raw properties.
		super(new StreamBindingServiceProperties(bindingServiceProperties), binderFactory, taskScheduler, objectMapper);

	}

	@Override
	public StreamBindingServiceProperties getBindingServiceProperties()
	{
		// The cast relies on super returning the object this constructor passed in.
		return (StreamBindingServiceProperties) super.getBindingServiceProperties();
	}

}
