/*
 * Sends one message to the output channel held by a MessageStreamManager. getChannel reuses the
 * channel bean when the bean factory already has one under the channel name. Otherwise
 * createOutputBindingTarget creates it, registers it and initializes it, and the binding service
 * binds a producer to it. Because the channel is registered under its name, only the first send to
 * a channel creates and binds it. Every failure is rethrown as EventStreamRuntimeException.
 */
package com.caldanor.edp.stream.producer.dynamic;

import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.config.MessageStreamManager;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.stream.binding.BinderAwareChannelResolver;
import org.springframework.integration.support.MessageBuilder;
import org.springframework.messaging.Message;
import org.springframework.messaging.SubscribableChannel;

/**
 * 消息发送生产者
 */
public class MessageStreamProducer {
    /**
     * 消息绑定名称解析类
     */
    @Autowired(required = false)
    private BinderAwareChannelResolver resolver;
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(MessageStreamProducer.class);
    /**
     * 消息发送对象实体类定义
     */
    private MessageStreamManager endpoint;

    /**
     * 消息发送对象实体类构造函数
     *
     * @param endpoint 消息发送对象实体类
     */
    public MessageStreamProducer(MessageStreamManager endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * 消息发送
     *
     * @param payload 发送消息内容
     * @return 是否发送成功
     */
    public <T> boolean process(T payload) {
        try {
            SubscribableChannel channel = this.getChannel();
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("contentType", "application/json");
            // Sets the JSON content type and the payload's class name, for example
            // "java.util.HashMap" for a HashMap payload. A null payload throws here and ends up
            // wrapped by the catch.
            maps.put("payloadType", payload.getClass().getName());
            Message<T> message = MessageBuilder.withPayload(payload).copyHeadersIfAbsent(maps).build();
            logger.info("Stream-Master：send message");
            return channel.send(message);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendMQ_Error, "Stream-Master: Call message middleware to send message exception.", e);
        }
    }

    /**
     * 消息发送
     *
     * @param message 发送消息体
     * @return 是否发送成功
     */
    public <T> boolean process(Message<?> message) {
        // Sends the prepared message unchanged, without adding the contentType and payloadType
        // headers that the payload overload sets.
        try {
            SubscribableChannel channel = this.getChannel();
            return channel.send(message);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendMQ_Error, "Stream-Master: process exception.", e);
        }
    }

    /**
     * 获取消息通道生产者实例
     *
     * @return 消息通道生产者实例
     */
    private SubscribableChannel getChannel() {
        try {
            logger.info("Stream-Master：Start getting output channels");
            SubscribableChannel channel;
            //通道已注册为bean时直接获取，否则创建并绑定生产者
            if (this.endpoint.getBeanFactory().containsBean(this.endpoint.getChannel())) {
                channel = this.endpoint.getBeanFactory().getBean(this.endpoint.getChannel(), SubscribableChannel.class);
            } else {
                channel = this.createOutputBindingTarget();
                // Binding happens once, just after the channel is created; after that the message
                // broker receives what is sent on this channel.
                this.endpoint.getBindingService().bindProducer(channel, this.endpoint.getChannel());
            }

            logger.info("Stream-Master：Start getting output channels");
            return channel;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendMQ_Error, "Stream-Master: getting output channels exception.", e);
        }
    }

    /**
     * 创建消息通道生产者实例
     *
     * @return 消息通道生产者实例
     */
    private SubscribableChannel createOutputBindingTarget() {
        try {

            // The binding target factory creates the output channel, using the channel name as its
            // name.
            SubscribableChannel channel = (SubscribableChannel) this.endpoint.getBindingTargetFactory().createOutput(this.endpoint.getChannel());
            // Registering the channel before initializing it makes the containsBean check in
            // getChannel succeed for every later send to this channel.
            this.endpoint.getBeanFactory().registerSingleton(this.endpoint.getChannel(), channel);
            // initializeBean runs the bean factory's initialization callbacks and post-processors,
            // and the instance it returns is the one that gets bound and sent on.
            channel = (SubscribableChannel) this.endpoint.getBeanFactory().initializeBean(channel, this.endpoint.getChannel());
            return channel;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Stream_SendMQ_Error, "Stream-Master: createOutputBindingTarget exception.", e);
        }
    }
}
