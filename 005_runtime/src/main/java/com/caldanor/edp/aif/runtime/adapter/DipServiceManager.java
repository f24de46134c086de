/*
 * Gives the runtime the DIP services it needs: event-stream subscription, the event producer, the
 * RPC event-stream center, and the custom mapping rule manager with its design-time and run-time
 * execution APIs. Each getter asks SpringBeanUtils for the bean of its type on every call and
 * keeps no local copy.
 */
package com.caldanor.edp.aif.runtime.adapter;

import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.consumer.EventSubscribeService;
import com.caldanor.edp.event.stream.producer.EventProducer;
import com.caldanor.edp.svc.mapping.rule.manager.api.MappingRuleApi;
import com.caldanor.edp.svc.mapping.rule.manager.api.MappingRuleDtApi;
import com.caldanor.edp.svc.mapping.rule.manager.api.MappingRuleRtApi;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

/**
 * @ Description 加载DIP服务
 */
public class DipServiceManager {
	/**
	 * 事件流单播订阅接口
	 */
	public static final EventSubscribeService getEventSubscribeService() {
		return SpringBeanUtils.getBean(EventSubscribeService.class);
	}

	/**
	 *     事件流生产者接口
	 */
	public static final EventProducer getEventProducer() {
		return SpringBeanUtils.getBean(EventProducer.class);
	}

	/**
	 *    RPC处理中心
	 */
	public static final RpcEventStreamCenter getRpcEventStreamCenter() {
		return SpringBeanUtils.getBean(RpcEventStreamCenter.class);
	}

	/**
	 *   自定义映射规则 管理服务
	 */
	public static final MappingRuleApi getMappingRuleApi() {
		return SpringBeanUtils.getBean(MappingRuleApi.class);
	}

	/**
	 *    自定义映射执行 服务--设计时
	 */
	public static final MappingRuleDtApi getMappingRuleDtApi() {
		// The design-time and run-time execution APIs are separate bean types, so the caller
		// chooses the phase by choosing the getter.
		return SpringBeanUtils.getBean(MappingRuleDtApi.class);
	}

	/**
	 *  自定义映射执行 服务--运行时
	 */
	public static final MappingRuleRtApi getMappingRuleRtApi() {
		return SpringBeanUtils.getBean(MappingRuleRtApi.class);
	}
}
