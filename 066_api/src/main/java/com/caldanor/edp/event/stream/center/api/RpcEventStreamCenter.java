/*
 * Declares the operations offered by the event stream center. They cover registering business
 * events together with their subscribers and publish/subscribe links, and removing them again.
 * They also cover publishing events normally or by hand, re-running handling for one or all
 * subscribers, synchronising event, detail and handler logs, and querying events, subscribers,
 * logs and configuration. Most methods declare a checked Exception, so callers must catch or
 * rethrow it. The batch registration, manual publish/handle, isExistPubSub, subscribe and final
 * lookup methods declare none, so any failure they report can only arrive as an unchecked
 * exception.
 */
package com.caldanor.edp.event.stream.center.api;

import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventParamConfig;
import com.caldanor.edp.event.stream.center.api.entity.EventPubSub;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.stream.center.api.MessageChannel;

import io.iec.edp.caf.configdata.api.entities.ConfigDataRow;

import java.util.HashMap;
import java.util.List;

public interface RpcEventStreamCenter {
    /**
     * 获取指定部署单元的事件
     * @param serviceUnit 部署单元
     * @return 事件
     */
    List<BizEvent> getBizEventsByServiceUnit(String serviceUnit) throws Exception;

    /**
     * 根据Id获取事件订阅者
     */
    EventSubscriber getEventSubscriberById(String id) throws Exception;

    /**
     * 注册事件以及动作
     */
    void registerEventAndActions(BizEvent bizEvent,List<EventSubscriber> eventSubscribers);

    /**
     * 注册动作和事件发布订阅
     */
    void registerActionsAndEventPubSub(String eventId, List<EventSubscriber> eventSubscribers);

    /**
     * 反注册事件 及关联的动作
     */
    void unregisterEventAndActions(String eventId) throws Exception;

    /**
     * 反注册指定的动作
     */
    void unregisterSpecifiedAction(String eventId, String eventSubscriberId, boolean requireDelete) throws Exception;

    /**
     * 根据事件ID获取事件订阅者
     */
    List<EventSubscriber> getEventSubscriberByEventId(String eventId) throws Exception;

    /**
     * Returns one event for the given id, where getBizEventsByServiceUnit returns every event of a
     * service unit as a list.
     */
    BizEvent  getBizEvent(String eventId) throws Exception;

    /**
     * 批量保存消息通道
     */
    String saveMessageChannel(List<MessageChannel> messageChannels) throws Exception;

    /**
     * 根据事件ID获取事件的发布订阅者信息
     */
    List<EventPubSub> getEventPubSubByEventId(String eventId) throws Exception;

    /**
     * Both the payload and the result are typed as Object, so a caller has to cast the returned
     * value to whatever the implementation produces for the given destination.
     */
    Object handleEvent(Object messagePayload, String destination) throws Exception;

    /**
     * 获取不同状态下的事件Id列表
     */
    List<String> getEventIdsByStates(List<EventState> states, List<String> serviceUnits) throws Exception;

    /**
     * Single-item counterparts of the batch registration methods: each register call takes a whole
     * entity while its unregister partner takes only an id string.
     */
    void registerEvent(BizEvent aggregateEvent) throws Exception;

    void unregisterEvent(String eventId) throws Exception;

    void registerAction(EventSubscriber eventSubscriber) throws Exception;

    void unregisterAction(String eventSubscriberId) throws Exception;

    void registerEventPubSub(EventPubSub publisher) throws Exception;

    void unregisterEventPubSub(String id) throws Exception;

    /**
     * One log-synchronisation call per log entity: event log, log details and event handler log.
     */
    void synchronizationLog(EventLog eventLog) throws Exception;

    void synchronizeDetailLog(LogDetails logDetails) throws Exception;

    void synchronizationEventHandlerLog(EventHandleLog eventHandlerLog) throws Exception;

    /**
     * 发布一个业务事件
     */
    void publishEvent(String eventId, String eventBody, String serviceUnit) throws Exception;

    /**
     * 手工发布一个事件
     */
    void manualPublishEvent(EventLog eventLog, String serviceUnit);

    /**
     * 手工处理单个订阅者
     */
    void manualHandleAction(EventHandleLog eventHandleLog, String serviceUnit);

    /**
     * 手工处理所有订阅者
     */
    void manualHandleSubscriber(List<EventHandleLog> eventHandleLogs, String serviceUnit);

    /**
     * 根据事件ID，获取指定状态下的事件日志
     */
    List<EventLog> getEventLogByEventIdAndState(String eventId, List<EventState> eventStates) throws Exception;

    /**
     * 验证指定事件ID是否存在手动触发事件
     */
    boolean isExistManualEvent(String logId, String eventId) throws Exception;

    /**
     * 验证指定事件是否存在发布订阅
     */
    boolean isExistPubSub(String eventId);

    /**
     * 订阅消息通道
     */
    void subscribe(MessageChannel outputChannel);

    /**
     * 获取维度事件的真实id
     * @param eventId 事件id
     * @param attachedProp 事件定义附带信息（包含维度信息）
     * @return 真实事件id
     */
    String getDimensionEventId(String eventId, HashMap<String,String> attachedProp);


    /**
     * Batch lookup that takes a list of event ids and returns configuration data rows for them.
     */
    public List<ConfigDataRow> getEBSConfigDatasByEventIds(List<String> eventIds);

    public EventParamConfig findEventGlobalConfigById(String id);
}
