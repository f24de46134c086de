/*
 * Holds one subscriber's outcome for an event: the aggregate, event and subscriber ids, the
 * handler state and the event body. Lombok's @Data supplies the getters, equals, hashCode and
 * toString, and does not generate the setters that are written here by hand.
 */
package com.caldanor.edp.event.stream.callback;

import com.caldanor.edp.event.stream.center.api.entity.EventHandlerState;

import lombok.Data;

@Data
public class EventCallback {
    /**
     * 构造
     */
    public EventCallback(){

    }

    /**
     * 构造
     * @param aggregateId 聚合Id
     * @param eventid 事件Id
     * @param subscriberId 订阅Id
     * @param eventBody 事件内容
     * @param handlerState 订阅状态
     */
    public EventCallback(String aggregateId, String eventid, String subscriberId, String eventBody, EventHandlerState handlerState){
        // Arguments are stored as given, with no null checks; note the parameter order (aggregate,
        // event, subscriber, body, state) differs from the field order.
        this.aggregateId = aggregateId;
        // The parameter eventid fills the field eventId.
        this.eventId = eventid;
        this.subscriberId = subscriberId;
        this.eventBody = eventBody;
        this.handlerState = handlerState;
    }

    /**
     * 聚合Id
     */
    private String aggregateId;
    /**
     * 事件Id
     */
    private String eventId;
    /**
     * 订阅Id
     */
    private String subscriberId;
    /**
     * 订阅状态
     */
    private EventHandlerState handlerState;
    /**
     * 事件内容
     */
    private String eventBody;
    /**
     * 设置聚合Id
     */
    public void setAggregateId(String aggregateId){
        this.aggregateId = aggregateId;
    }
    /**
     * 设置事件Id
     */
    public void setEventId(String eventid){
        this.eventId = eventid;
    }
    /**
     * 设置订阅Id
     */
    public void setSubscriberId(String subscriberId){
        this.subscriberId = subscriberId;
    }
    /**
     * 设置订阅状态
     */
    public void setHandlerState(EventHandlerState state){
        handlerState = state;
    }
    /**
     * 设置事件内容
     */
    public void setEventBody(String eventBody)
    {
        this.eventBody = eventBody;
    }
}
