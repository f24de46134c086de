/*
 * Extends the framework binding properties with a single stored StreamBinding whose non-null
 * values overlay the standard settings. The constructor copies the framework object's properties
 * and keeps a reference to it. setStreamConfiguration stores the binding, name and factory, then
 * merges the binding into the BindingProperties for that name. It creates binder-specific producer
 * or consumer properties when none exist, copies the extension onto them and onto the binder's own
 * extended properties, and writes the result into both this object's and the original's bindings.
 * The overridden getters then reapply the overlay on each lookup.
 */
package com.caldanor.edp.stream.config;

import com.alibaba.cloud.stream.binder.rocketmq.properties.RocketMQConsumerProperties;
import com.alibaba.cloud.stream.binder.rocketmq.properties.RocketMQProducerProperties;

import java.beans.FeatureDescriptor;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.cloud.stream.binder.BinderFactory;
import org.springframework.cloud.stream.binder.ConsumerProperties;
import org.springframework.cloud.stream.binder.ExtendedConsumerProperties;
import org.springframework.cloud.stream.binder.ExtendedProducerProperties;
import org.springframework.cloud.stream.binder.ExtendedPropertiesBinder;
import org.springframework.cloud.stream.binder.ProducerProperties;
import org.springframework.cloud.stream.binder.kafka.properties.KafkaConsumerProperties;
import org.springframework.cloud.stream.binder.kafka.properties.KafkaProducerProperties;
import org.springframework.cloud.stream.binder.rabbit.properties.RabbitConsumerProperties;
import org.springframework.cloud.stream.binder.rabbit.properties.RabbitProducerProperties;
import org.springframework.cloud.stream.config.BinderProperties;
import org.springframework.cloud.stream.config.BindingProperties;
import org.springframework.cloud.stream.config.BindingServiceProperties;
import org.springframework.messaging.SubscribableChannel;

/**
 * 扩展源配置属性类
 */
public class StreamBindingServiceProperties extends BindingServiceProperties
{
	/**
	 * 自定义的stream属性配置
	 */
	private StreamBinding streamBinding;

	/**
	 * Binding name passed with the stored streamBinding.
	 */
	private String streamBindingName;

	/**
	 * The original framework object; binding updates are mirrored into its map so code still
	 * reading it sees merged values.
	 */
	private BindingServiceProperties bindingServiceProperties;

	/**
	 * Null until the first setStreamConfiguration; the binder-level merge methods need it to fetch
	 * the binder.
	 */
	BinderFactory binderFactory;

	public StreamBindingServiceProperties(BindingServiceProperties bindingServiceProperties)
	{
		try {
			// Copies through matching getter and setter pairs, so this object starts with the
			// framework's configured values.
			BeanUtils.copyProperties(bindingServiceProperties, this);
			this.bindingServiceProperties = bindingServiceProperties;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	@Override
	public ConsumerProperties getConsumerProperties(String inputBindingName)
	{
		try {
			// Starts from the framework's resolution for the name, then conditionally overlays the
			// stored binding.
			ConsumerProperties consumerProperties = super.getConsumerProperties(inputBindingName);
			// Before setStreamConfiguration the framework values are returned unchanged. After it,
			// the most recent binding's overrides apply only to that binding name.
			if (streamBinding != null && Objects.equals(inputBindingName, streamBindingName)) {
				copyNonNullProperties(streamBinding, consumerProperties);
			}
			return consumerProperties;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	@Override
	public ProducerProperties getProducerProperties(String outputBindingName)
	{
		try {
			ProducerProperties producerProperties = super.getProducerProperties(outputBindingName);
			// No name check here: once any binding is stored, its non-null values overlay every
			// producer lookup.
			if (streamBinding != null) {
				copyNonNullProperties(streamBinding, producerProperties);
			}
			return producerProperties;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Each call replaces the single stored binding and factory, so the latest call decides the
	 * overrides for later producer lookups and for consumer lookups of its binding name.
	 */
	public void setStreamConfiguration(StreamBinding streamBinding, String bindingName, String bindingType, BinderFactory binderFactory)
	{
		try {
			// The fields are set first because the merge helpers below read streamBinding and
			// binderFactory, not parameters.
			this.streamBinding = streamBinding;
			this.streamBindingName = bindingName;
			this.binderFactory = binderFactory;
			//将自定义的属性copy到标准配置属性中
			copyNonNullProperties(streamBinding, this);
			//合并绑定属性
			BindingProperties bindingProperties = mergeBindingProperties(bindingName);
			// Exactly "output" selects the producer path; any other value, such as "input", takes
			// the consumer path, and a null type fails here and is rethrown wrapped.
			if (bindingType.equals("output")) {
				//合并生产属性
				mergeAndAddProducerProperties(bindingName, bindingProperties);
			} else {
				//合并消费属性
				mergeAndAddConsumerProperties(bindingName, bindingProperties);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * 合并绑定属性
	 *
	 * @return bindingProperties
	 */
	private BindingProperties mergeBindingProperties(String bindingName)
	{
		try {
			// An existing entry for the name is updated in place; otherwise a fresh
			// BindingProperties is used.
			BindingProperties bindingProperties = Optional.ofNullable(getBindingProperties(bindingName)).orElse(new BindingProperties());
			copyNonNullProperties(streamBinding, bindingProperties);
			return bindingProperties;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * 合并消费属性
	 *
	 * @param bindingName       绑定名称
	 * @param bindingProperties binding属性配置
	 */
	private void mergeAndAddConsumerProperties(String bindingName, BindingProperties bindingProperties)
	{
		try {
			// createConsumerProperties runs only when no consumer exists yet.
			ConsumerProperties consumerProperties = Optional.ofNullable(bindingProperties.getConsumer())
					.orElseGet(this::createConsumerProperties);
			// The binding's non-null values are applied whether the consumer properties were found
			// or newly created.
			copyNonNullProperties(streamBinding, consumerProperties);
			mergeExtendedConsumerProperties(consumerProperties, bindingName);
			// The consumer is stored on the binding before both maps are updated, so both maps
			// hold the same object.
			bindingProperties.setConsumer(consumerProperties);
			(getBindings()).put(bindingName, bindingProperties);
			//同步到bindingServiceProperties中，否则stream内部激活会使用原来的属性
			this.bindingServiceProperties.getBindings().put(bindingName, bindingProperties);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}


	/**
	 * 合并生产属性
	 *
	 * @param bindingName       绑定名称
	 * @param bindingProperties binding属性配置
	 */
	private void mergeAndAddProducerProperties(String bindingName, BindingProperties bindingProperties)
	{
		try {
			// As on the consumer side, createProducerProperties runs only when no producer exists.
			ProducerProperties producerProperties = Optional.ofNullable(bindingProperties.getProducer())
					.orElseGet(this::createProducerProperties);
			copyNonNullProperties(streamBinding, producerProperties);
			mergeExtendedProducerProperties(producerProperties, bindingName);
			// Both maps are updated with the same object, as on the consumer side.
			bindingProperties.setProducer(producerProperties);
			(getBindings()).put(bindingName, bindingProperties);
			//同步到bindingServiceProperties中，否则stream内部激活会使用原来的属性
			this.bindingServiceProperties.getBindings().put(bindingName, bindingProperties);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * extended生产属性合并
	 *
	 * @param producerProperties producerProperties  扩展生产属性类
	 * @param channelName        队列名称
	 */
	private void mergeExtendedProducerProperties(ProducerProperties producerProperties, String channelName)
	{
		try {
			// A plain ProducerProperties, as created for an unknown binder type, gets no extension
			// merge at all.
			if (!(producerProperties instanceof ExtendedProducerProperties)) {
				return;
			}
			ExtendedProducerProperties extendedProducerProperties = (ExtendedProducerProperties) producerProperties;
			if (streamBinding.getExtension() != null) {
				//将自定义的扩展属性copy到stream标准扩展属性中
				BeanUtils.copyProperties(streamBinding.getExtension(), extendedProducerProperties.getExtension());
			}
			// Also pushes the extension into the binder's own producer extension for the channel.
			mergeBinderExtendedProducerProperties(channelName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * extended 消费属性合并
	 *
	 * @param consumerProperties consumerProperties  扩展消费属性类
	 * @param channelName        队列名称
	 */
	private void mergeExtendedConsumerProperties(ConsumerProperties consumerProperties, String channelName)
	{
		try {
			// Plain ConsumerProperties skip both the extension copy and the binder-level merge.
			if (!(consumerProperties instanceof ExtendedConsumerProperties)) {
				return;
			}
			ExtendedConsumerProperties extendedConsumerProperties = (ExtendedConsumerProperties) consumerProperties;
			if (streamBinding.getExtension() != null) {
				BeanUtils.copyProperties(streamBinding.getExtension(), extendedConsumerProperties.getExtension());
			}
			mergeBinderExtendedProperties(channelName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * 绑定激活器中顶层的消费属性合并
	 *
	 * @param channelName 队列名称
	 */
	@SuppressWarnings("rawtypes")
	private void mergeBinderExtendedProperties(String channelName)
	{
		try {
			if (streamBinding.getExtension() == null) {
				return;
			}
			// The binder configuration name comes from the original properties object, not this
			// copy.
			String binderConfigurationName = this.bindingServiceProperties.getBinder(channelName);
			@SuppressWarnings("unchecked") ExtendedPropertiesBinder binder = (ExtendedPropertiesBinder) binderFactory.getBinder(binderConfigurationName,
					SubscribableChannel.class);
			//注意用的是源的binder中的扩展消费属性
			Object extension = binder.getExtendedConsumerProperties(channelName);
			if (streamBinding.getExtension() != null) {
				BeanUtils.copyProperties(streamBinding.getExtension(), extension);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	@SuppressWarnings("rawtypes")
	private void mergeBinderExtendedProducerProperties(String channelName)
	{
		try {
			if (streamBinding.getExtension() == null) {
				return;
			}
			String binderConfigurationName = this.bindingServiceProperties.getBinder(channelName);
			@SuppressWarnings("unchecked") ExtendedPropertiesBinder binder = (ExtendedPropertiesBinder) binderFactory.getBinder(binderConfigurationName,
					SubscribableChannel.class);
			Object extension = binder.getExtendedProducerProperties(channelName);
			// Reaching here means the extension is non-null, so no further check is needed before
			// copying.
			BeanUtils.copyProperties(streamBinding.getExtension(), extension);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * 创建消费属性
	 *
	 * @return ConsumerProperties 消费属性
	 */
	private ConsumerProperties createConsumerProperties()
	{
		try {
			ConsumerProperties consumerProperties;
			// A default binder name containing "rocket", such as "rocketmq", selects RocketMQ
			// before any lookup in the binders map.
			if (getDefaultBinder().contains("rocket")) {
				consumerProperties = new ExtendedConsumerProperties(new RocketMQConsumerProperties());
				return consumerProperties;
			}
			// Otherwise the type of the default binder's entry decides; a type other than rabbit,
			// kafka or rocket yields plain ConsumerProperties without extension support.
			switch (this.getBinders().get(getDefaultBinder()).getType()) {
				//根据默认binder的类型创建对应的扩展属性
				case "rabbit":
					consumerProperties = new ExtendedConsumerProperties<>(new RabbitConsumerProperties());
					break;
				case "kafka":
					consumerProperties = new ExtendedConsumerProperties<>(new KafkaConsumerProperties());
					break;
				case "rocket":
					consumerProperties = new ExtendedConsumerProperties<>(new RocketMQConsumerProperties());
					break;
				default:
					consumerProperties = new ConsumerProperties();
			}
			return consumerProperties;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 创建生产属性
	 *
	 * @return ProducerProperties 生产属性
	 */
	private ProducerProperties createProducerProperties()
	{
		try {
			ProducerProperties producerProperties;
			// Same name check as on the consumer side, giving a RocketMQ producer extension.
			if (getDefaultBinder().contains("rocket")) {
				producerProperties = new ExtendedProducerProperties(new RocketMQProducerProperties());
				return producerProperties;

			}
			// The binder type picks the producer extension class, falling back to plain
			// ProducerProperties for unknown types.
			switch (this.getBinders().get(getDefaultBinder()).getType()) {
				//根据默认binder的类型创建对应的扩展属性
				case "rabbit":
					producerProperties = new ExtendedProducerProperties<>(new RabbitProducerProperties());
					break;
				case "kafka":
					producerProperties = new ExtendedProducerProperties<>(new KafkaProducerProperties());
					break;
				case "rocket":
					producerProperties = new ExtendedProducerProperties<>(new RocketMQProducerProperties());
					break;
				default:
					producerProperties = new ProducerProperties();
			}
			return producerProperties;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * 仅将源对象中非空属性copy到目标对象中
	 *
	 * @param source 源对象
	 * @param target 目标对象
	 */
	private void copyNonNullProperties(Object source, Object target)
	{
		try {
			// The excluded names are the source's null properties, so only set values overwrite
			// the target. Example: source a = 5, b = null sets target a to 5 and keeps its b.
			BeanUtils.copyProperties(source, target, getNullPropertyNames(source));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	private String[] getNullPropertyNames(Object source)
	{
		try {
			final BeanWrapper wrappedSource = new BeanWrapperImpl(source);
			// Every readable bean property is checked, and only those whose current value is null
			// are returned for exclusion.
			return Stream.of(wrappedSource.getPropertyDescriptors())
					.map(FeatureDescriptor::getName)
					.filter(propertyName -> wrappedSource.getPropertyValue(propertyName) == null)
					.toArray(String[]::new);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}
}
