/*
 * Implements the event handling RPC service by turning each call into local work. handleEvent
 * reads the subscriber from the event context, runs its action and always writes a handle log with
 * the outcome. The publish methods build a CommonEvent and pass it to the EventProducer bean. The
 * manual methods rebuild events from stored logs and run the logged action through
 * EventHandlerActuator, and subscribe forwards a single channel to EventSubscribeService. Each
 * method wraps any failure in an EventStreamRuntimeException with the RPC error code.
 */
package com.caldanor.edp.event.stream.rpc;

import com.caldanor.edp.event.stream.center.api.entity.ClazzEventAction;
import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;
import com.caldanor.edp.event.stream.center.api.entity.EventHandlerState;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.center.api.entity.HandleStatus;
import com.caldanor.edp.event.stream.consumer.EventSubscribeService;
import com.caldanor.edp.event.stream.consumer.handle.EventHandlerActuator;
import com.caldanor.edp.event.stream.consumer.store.EventHandleLogOperation;
import com.caldanor.edp.event.stream.consumer.store.EventHandleLogService;
import com.caldanor.edp.event.stream.consumer.store.EventHandleLogServiceImpl;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.producer.EventProducer;
import com.caldanor.edp.event.stream.utils.EventActionUtil;
import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 	事件处理 - RPC 类
 */
public class EventHandlerRpcServiceImpl implements EventHandlerRpcService {

    /**
     * Can be null when injection has not happened, which is why access goes through
     * getSubscribeService.
     */
    @Autowired
    private EventSubscribeService subscribeService;

    /**
     * Falls back to a Spring bean lookup on each call while the field is null; the looked-up bean
     * is not stored back.
     */
    private EventSubscribeService getSubscribeService(){
        if(subscribeService == null){
            return SpringBeanUtils.getBean(EventSubscribeService.class);
        }
        return  subscribeService;
    }

    /**
     *  事件消费 -- 指定订阅者
     * @param event
     * @return
     */
    @Override
    public Object handleEvent(CommonEvent event) {
        // Holds whatever the subscriber's action returned; on failure the exception is rethrown,
        // so no result is returned.
        Object result = null;
        EventSubscriber subscriber = null;
        //已被处理的次数
        int count = 1;
        //生成自动处理日志ID
        String logId = UUID.randomUUID().toString();
        //主事件日志ID
        String eventLogId = "";
        //获取处理开始时间
        OffsetDateTime beginTime = CAFContext.current.getCurrentDateTime();
        OffsetDateTime endTime = null;
        //默认执行中状态 Doing、Success、Failure
        EventHandlerState handlerState = EventHandlerState.Doing;

        // The context keys read below, eventLogId and action, are the ones EventProducerSyncCall
        // sets before calling handleEvent on the center. A context without eventLogId fails on
        // toString and is reported through the outer catch like any other error.
        try{
            if(event == null){
                Exception exception = new RuntimeException("event is null");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_CommonEventNull_Error, new String[]{}, exception, ExceptionLevel.Error, true);

            }
            // An empty context is rejected outright, since the subscriber is read from it.
            if(event.getContext() == null || event.getContext().size() <= 0){
                throw  new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerRpc_Error, "Subscriber did not get event context",new RuntimeException("Stream-event：Subscriber did not get event context"));
            }

            //获取主事件日志ID
            eventLogId = event.getContext().get("eventLogId").toString();

            //获取订阅者
            try{
                // After RPC the subscriber under "action" arrives as JSON data, so it is read back
                // through JSON; a value that is no subscriber is rethrown as a lookup error.
                subscriber = JSONSerializer.deserialize(JSONSerializer.serialize(event.getContext().get("action")), EventSubscriber.class);
            }catch (Exception e){
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_GetEventSubscriber_Error,new String[]{}, e, ExceptionLevel.Error, true);
            }

            if(subscriber == null){
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerRpc_Error, "Subscriber not obtained", new RuntimeException("Stream-event：Subscriber not obtained"));
            }

            // The subscriber must carry its action definition; EventActionUtil.handle runs that
            // action against the event.
            ClazzEventAction clazzEventAction = subscriber.getEventAction();
            if(clazzEventAction == null){
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerRpc_Error, "Get subscriber execution logic is empty", new RuntimeException("Stream-event：Get subscriber execution logic is empty"));
            }
            try {
                result = EventActionUtil.handle(clazzEventAction, event);
                // The state becomes Success only after the action returns, and every exception
                // sets Failure, so the finally block never logs Doing.
                handlerState = EventHandlerState.Success;
            }catch (Exception e){
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_ExecuteConsumption_Error, "Execute synchronous consumption logic exception", e);
            }

        }catch (Exception e){
            // Exceptions already thrown above with their own codes are wrapped once more, so the
            // caller sees them as the cause.
            handlerState = EventHandlerState.Failure;
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerRpc_Error, "handleEvent error", e);
        }finally {
            // Runs on success and failure alike, so each call leaves one handle log with its start
            // and end times and the subscriber if it was read.
            endTime = CAFContext.current.getCurrentDateTime();
            EventHandleLog handleLog = EventHandleLogOperation.getEventHandleLog(logId, event, handlerState, beginTime, endTime, subscriber, count);
            // The log is marked handled with one retry, matching count = 1, because this path runs
            // the action once.
            handleLog.setHandleStatus(HandleStatus.Handled);
            handleLog.setRetryTimes(1);
            // Built directly with new rather than fetched from Spring.
            EventHandleLogService eventHandleLogService = new EventHandleLogServiceImpl();
            eventHandleLogService.addEventHandleLog(handleLog, event, true);

        }

        return result;

    }


    /***
     * 发布事件
     * @param eventId 事件ID
     * @param eventBody 事件体
     */
    @Override
    public void publishEvent(String eventId, String eventBody) {
        // Builds an event with only its id and body and no context, then hands it to the
        // EventProducer bean.
        try {
            CommonEvent event = new CommonEvent();
            event.setEventId(eventId);
            event.setEventBody(eventBody);
            EventProducer producer = SpringBeanUtils.getBean(EventProducer.class);
            producer.publish(event);
        }catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerRpc_Error, "publishEvent error", e);
        }
    }

    /**
     * 手动推送生产事件
     * @param eventLog
     */
    @Override
    public void manualPublishEvent(EventLog eventLog) {
        // Rebuilds the event from a stored publish log; unlike publishEvent, its context carries
        // that log's id under eventLogId.
        try {
            CommonEvent event = new CommonEvent();
            event.setEventId(eventLog.getEventId());
            event.setEventBody(eventLog.getEventContent());
            Map<String, Object> map = new HashMap<>();
            map.put("eventLogId", eventLog.getId());
            event.setContext(map);
            EventProducer producer = SpringBeanUtils.getBean(EventProducer.class);
            producer.publish(event);
        }catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerRpc_Error, "manualPublishEvent error", e);
        }
    }

    /**
     *  手动执行消费
     * @param eventHandleLog 消费日志
     */
    @Override
    public void manualHandleAction(EventHandleLog eventHandleLog) {
        // Rebuilds the event from a stored handle log and runs the logged action locally through
        // EventHandlerActuator, not over RPC. The context flags manual handling and carries the
        // original event log id, this log's id as actionLogId, its service unit and the current
        // session.
        try {
            CommonEvent event = new CommonEvent();
            event.setEventId(eventHandleLog.getEventID());
            event.setEventBody(eventHandleLog.getEventContent());
            Map<String, Object> map = new HashMap<>();
            map.put("eventLogId", eventHandleLog.getEventLogId());
            map.put("manualHandleSubscriber", true);
            map.put("actionLogId", eventHandleLog.getId());
            map.put("serviceUnit", eventHandleLog.getServiceUnit());
            map.put("cafSession", CAFContext.current.getCurrentSession());
            event.setContext(map);
            EventHandlerActuator eventHandlerActuator = new EventHandlerActuator();
            eventHandlerActuator.actuator(event, eventHandleLog.getActionId());
        }catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerRpc_Error, "manualHandleAction error", e);
        }
    }


    /**
     * 手动操作订阅者
     * @param eventHandleLogs 消费日志列表
     * @return
     */
    @Override
    public String manualHandleSubscriber(List<EventHandleLog> eventHandleLogs) {
        // Handles the logs one at a time in list order. The first failure stops the loop, leaves
        // the earlier logs already handled, and is wrapped again here. Returns an empty string for
        // a null or empty list as well as on success.
        try {
            if(eventHandleLogs != null && eventHandleLogs.size() > 0){
                for(EventHandleLog handlerLog : eventHandleLogs){
                    manualHandleAction(handlerLog);
                }
                return "";
            }
            return "";
        }catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerRpc_Error, "manualHandleSubscriber error", e);
        }
    }

    @Override
    public void subscribe(MessageChannel messageChannel) {
        // Wraps the single channel in a one-element list because the subscribe service takes a
        // list.
        try {
            List<MessageChannel> messageChannels = new ArrayList<>();
            messageChannels.add(messageChannel);
            getSubscribeService().subscribe(messageChannels);
        }catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerRpc_Error, "subscribe error", e);
        }
    }


}
