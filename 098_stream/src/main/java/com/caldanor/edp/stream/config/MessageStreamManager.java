/*
 * Holds one StreamBinding with the framework's binding collaborators and feeds that binding's
 * settings into the shared StreamBindingServiceProperties. combineStreamConfiguration passes the
 * binding, the resolved channel name, the binding type and the binder factory to
 * setStreamConfiguration. getChannel builds that name from the base channel, an optional isolation
 * index and, for tenant isolation, the current tenant id. The name is recomputed on every call, so
 * the result depends on the configuration and context at call time.
 */
package com.caldanor.edp.stream.config;

import com.caldanor.edp.stream.common.config.StreamProperties;
import com.caldanor.edp.stream.common.entity.Isolation;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import lombok.Getter;

import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.cloud.stream.binder.BinderFactory;
import org.springframework.cloud.stream.binding.BindingTargetFactory;

public class MessageStreamManager
{
	private String channel;

	@Getter
	private final StreamBinding streamBinding;

	@Getter
	private final ConfigurableListableBeanFactory beanFactory;

	@Getter
	private final StreamBindingService bindingService;

	@Getter
	private final BindingTargetFactory bindingTargetFactory;

	private final String bindingType;

	private BinderFactory binderFactory;

	public MessageStreamManager(StreamBinding streamBinding, ConfigurableListableBeanFactory beanFactory, StreamBindingService bindingService,
								BindingTargetFactory bindingTargetFactory, String bindingType, BinderFactory binderFactory)
	{
		// The base name is read once here, so later changes to the binding's channel are not seen
		// by getChannel.
		this.channel = streamBinding.getChannel();
		this.streamBinding = streamBinding;
		this.beanFactory = beanFactory;
		this.bindingService = bindingService;
		this.bindingTargetFactory = bindingTargetFactory;
		this.bindingType = bindingType;
		this.binderFactory = binderFactory;
	}

	/**
	 * 合并配置属性
	 */
	public void combineStreamConfiguration()
	{
		// Any failure, checked or not, leaves as a RuntimeException with the original as its
		// cause.
		try {
			//copy自定义的属性配置信息到stream标准配置属性中
			this.bindingService.getBindingServiceProperties().setStreamConfiguration(
					this.streamBinding, getChannel(), this.bindingType, this.binderFactory);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * 获取逻辑队列名称
	 *
	 * @return 队列名称
	 */
	public String getChannel()
	{
		// StreamProperties is fetched from the Spring context on every call, not cached.
		StreamProperties streamProperties = SpringBeanUtils.getBean(StreamProperties.class);
		String index = "";
		// A null or empty index adds nothing, so the name stays the plain channel plus any tenant
		// id.
		if(streamProperties.getApplicationIsolationIndex() != null && !streamProperties.getApplicationIsolationIndex().isEmpty()) {
			index = streamProperties.getApplicationIsolationIndex();
		}
		if (this.streamBinding.getIsolation() == Isolation.SYSTEM) { //系统隔离
			return this.channel + index;
		} else if (this.streamBinding.getIsolation() == Isolation.TENANT) { //租户隔离
			// Example: channel "orders", index "-a" and tenant id 7 give "orders-a7".
			return this.channel + index + CAFContext.current.getTenantId();
		} else { //无隔离
			// Any other isolation value, including null, returns the base channel without the
			// index.
			return this.channel;
		}
	}


}
