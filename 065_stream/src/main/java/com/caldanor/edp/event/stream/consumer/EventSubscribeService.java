package com.caldanor.edp.event.stream.consumer;

import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.stream.center.api.MessageChannel;

import java.util.List;

/**
 * 事件订阅
 */
public interface EventSubscribeService {

    /**
     * 订阅
     *
     * @param event      事件
     * @param subscriber 订阅
     */
    void subscribe(BizEvent event, EventSubscriber subscriber);

    /**
     * 订阅
     *
     * @param event       事件
     * @param subscribers 订阅
     */
    void subscribe(BizEvent event, List<EventSubscriber> subscribers);

    /**
     * 注册动态订阅
     *
     * @param messageChannels 消息通道集合
     */
    void subscribe(List<MessageChannel> messageChannels);
}
