/*
 * Subscribes consumers to message channels through the dynamic SubscribeService. A single
 * subscription first sends a test message, then turns the subscriber's input channel for the event
 * into a StreamBinding. The list form repeats this for each subscriber, and the channel form binds
 * every input-direction channel directly. Failures are rethrown as EventStreamRuntimeException
 * with the subscribe error code.
 */
package com.caldanor.edp.event.stream.consumer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.config.StreamBinding;
import com.caldanor.edp.stream.config.StreamBindingsGetter;
import com.caldanor.edp.stream.consumer.dynamic.SubscribeService;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 事件订阅实现类
 */
public class EventSubscribeServiceImpl implements EventSubscribeService {

    /**
     * 构造
     */
    public EventSubscribeServiceImpl() {

    }

    @Autowired
    private SubscribeService streamSubscriber;
    @Autowired
    private MessageProducerService producerService;


    /**
     * 获取动态订阅服务
     *
     * @return 动态订阅服务
     */
    private SubscribeService getStreamSubscriber() {
        // The subscriber service is fetched from the Spring context once and then cached in the
        // field, which covers instances that Spring did not inject.
        if (streamSubscriber == null) {
            streamSubscriber = SpringBeanUtils.getBean(SubscribeService.class);
        }
        return streamSubscriber;
    }

    private MessageProducerService getProducerService() {
        // Unlike the subscriber service, the producer is looked up on every call while the field
        // is null and is not cached.
        if (producerService == null) {
            return SpringBeanUtils.getBean(MessageProducerService.class);
        }
        return producerService;
    }

    /**
     * 订阅
     *
     * @param event      事件
     * @param subscriber 订阅者
     */
    @Override
    public void subscribe(BizEvent event, EventSubscriber subscriber) {
        try {
            // The test send runs before binding, so if the queue cannot take the message, the
            // exception aborts the subscription and nothing is bound.
            getProducerService().sendMessage("MessageQueueCheck", "MQ connection test");
            // The subscriber builds its input channel from the event's id and isolation value, and
            // that channel is converted into the binding that is subscribed.
            StreamBinding streamBinding = StreamBindingsGetter.toInputStreamBinding(subscriber.toInputChannel(event.getId(), event.getIsolation()));
            getStreamSubscriber().subscribe(streamBinding);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventSubscribeServiceImpl_Error, "Failed to subscribe event", e);
        }
    }

    /**
     * 订阅
     *
     * @param event      事件
     * @param subscribers 订阅者集合
     */
    @Override
    public void subscribe(BizEvent event, List<EventSubscriber> subscribers) {
        try{
            // A null or empty list does nothing. The first failing subscriber stops the loop and
            // leaves the earlier ones subscribed, and its already wrapped exception is wrapped
            // again.
            if (subscribers != null && subscribers.size() > 0) {
                for (EventSubscriber subscriber : subscribers){
                    this.subscribe(event, subscriber);
                }
            }

        }catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventSubscribeServiceImpl_Error,"subscribe exception",e);
        }
    }

    /**
     * 订阅
     *
     * @param messageChannels 消息通道集合
     */
    @Override
    public void subscribe(List<MessageChannel> messageChannels) {
        try {
            new EventSubscriber();
            List<StreamBinding> streamBindings = new ArrayList<>();
            ObjectMapper mapper = new ObjectMapper();
            // Serializing the list to JSON and reading it back as a MessageChannel array yields
            // new MessageChannel objects built from the serialized fields.
            List<MessageChannel> channels = Arrays.asList(mapper.readValue(JSONSerializer.serialize(messageChannels), MessageChannel[].class));
            //过滤input
            List<MessageChannel> inputmessageChannels = channels.stream()
                    .filter(messageChannel -> messageChannel.getDirection().equals("input"))
                    .collect(Collectors.toList());
            //获取绑定
            for (MessageChannel channel : inputmessageChannels) {
                // All bindings are built before any is subscribed, so a conversion failure leaves
                // no channel subscribed by this call.
                StreamBinding streamBinding = StreamBindingsGetter.toInputStreamBinding(channel);
                streamBindings.add(streamBinding);
            }

            //订阅
            for (StreamBinding streamBinding : streamBindings) {
                getStreamSubscriber().subscribe(streamBinding);
            }

        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventSubscribeServiceImpl_Error, "Failed to subscribe channel", e);
        }

    }

}
