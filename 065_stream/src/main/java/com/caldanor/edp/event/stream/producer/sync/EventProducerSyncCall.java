/*
 * Runs an event synchronously against its subscribers and writes a publish log for each outcome.
 * It looks up the business event and its subscribers through the RPC event stream center. Outside
 * the compact version it keeps only subscribers of type SYNC. For each subscriber it puts a fresh
 * context on the shared event, calls the center's handleEvent with that subscriber's service unit,
 * and logs the call as Published. Paths that end early also write a NoSubscribed log, a failure
 * writes a Failure log, and all of these logs share one begin time.
 */
package com.caldanor.edp.event.stream.producer.sync;

import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.center.api.entity.ActionType;
import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.producer.strore.EventPublishLogOperation;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 	同步调用消费者
 */
public class EventProducerSyncCall {
    private static final Logger logger = LoggerFactory.getLogger(EventProducerSyncCall.class);


    /**
     * 同步调用消费者
     * @param event 事件
     * @return 仅一个订阅者时返回其执行结果，否则为 null
     */
    public Object synchronousExecution(CommonEvent event){
        // Stays null unless a subscriber call returns, and is kept only when exactly one
        // subscriber runs.
        Object result = null;

        // Taken once before any lookup, so the NoSubscribed, Published and Failure logs all carry
        // the same start time.
        OffsetDateTime beginTime = CAFContext.current.getCurrentDateTime();
        BizEvent biz = null;
        try {
            RpcEventStreamCenter center = SpringBeanUtils.getBean(RpcEventStreamCenter.class);
            biz = center.getBizEvent(event.getEventId());
            // A missing business event is thrown here but caught by the catch below, which logs
            // Failure with a null event code and wraps it again as a synchronous execution error.
            if(biz == null){
                Exception exception = new RuntimeException(String.format("The event was not obtained based on the eventId %s", event.getEventId()));
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_BizEventNull_Error, new String[]{}, exception, ExceptionLevel.Error, true);

            }
            RpcEventStreamCenter rpcEventStreamCenter = SpringBeanUtils.getBean(RpcEventStreamCenter.class);
            List<EventSubscriber> subscribers = rpcEventStreamCenter.getEventSubscriberByEventId(event.getEventId());
            // An event with no subscribers is not an error: it gets a fresh log context, a
            // NoSubscribed log and a null result.
            if(subscribers == null || subscribers.size() <= 0){
                logger.warn(String.format("There are no subscribers for the current event %s",event.getEventId()));
                Map<String, Object> context = organizeContext(event, biz);
                event.setContext(context);
                EventPublishLogOperation.syncCallRecordEventLog(event, EventState.NoSubscribed, biz, beginTime);
                return null;
            }
            List<EventSubscriber> eventSubscribers =new ArrayList<EventSubscriber>();
            // The compact version runs every subscriber; otherwise only SYNC subscribers run, so a
            // list of three with one SYNC entry leaves one.
            if(CommonUtil.isCompactVersion()){
                eventSubscribers = subscribers;
            }
            else{
                eventSubscribers = subscribers.stream().filter(s -> {return s.getType() == ActionType.SYNC; }).collect(Collectors.toList());
            }
            // Subscribers exist but none can run synchronously, so this gets the same NoSubscribed
            // handling as above.
            if(eventSubscribers == null || eventSubscribers.size() <= 0){
                logger.warn(String.format("The event %s has no subscribers that can execute synchronously", event.getEventId()));
                Map<String, Object> map = organizeContext(event, biz);
                event.setContext(map);
                EventPublishLogOperation.syncCallRecordEventLog(event, EventState.NoSubscribed, biz, beginTime);
                return null;
            }
            // Each subscriber gets its own context map with a new eventLogId, replacing the
            // previous map on the same event object, so each Published log has its own id. If a
            // call throws, the loop stops and the earlier subscribers stay logged as Published.
            for(EventSubscriber subs : eventSubscribers){
                Map<String, Object> context = new HashMap<>();
                context.put("action", subs);
                context.put("eventLogId", UUID.randomUUID().toString());
                context.put("sessionId", CAFContext.current.getSessionId());
                context.put("eventCode", biz.getCode());
                event.setContext(context);
                result = rpcEventStreamCenter.handleEvent(event, subs.getServiceUnit());
                EventPublishLogOperation.syncCallRecordEventLog(event, EventState.Published, biz, beginTime);
            }
            // With two or more subscribers the caller gets null; with exactly one it gets that
            // subscriber's return value.
            if(eventSubscribers.size() > 1){
                result = null;
            }
        }catch (Exception e){
            // Keeps an existing eventLogId, such as the failing subscriber's from the loop, so the
            // Failure log matches it. Otherwise it builds a new context, with a null event code
            // when the business event was never found.
            if(event.getContext() == null || !event.getContext().containsKey("eventLogId")){
                Map<String, Object> context = new HashMap<>();
                context.put("eventLogId", UUID.randomUUID().toString());
                context.put("sessionId", CAFContext.current.getSessionId());
                context.put("eventCode", biz == null ? null : biz.getCode());
                event.setContext(context);
            }
            // The Failure log is written before rethrowing, and the original error reaches the
            // caller only as the cause.
            EventPublishLogOperation.syncCallRecordEventLog(event, EventState.Failure, biz, beginTime);
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_SynchronousExecution_Error, "synchronousExecution error", e);
        }

        return result;

    }

    /***
     * 初始化整理要携带的参数
     * @param event
     * @param bizEvent
     * @return
     */
    private Map<String, Object> organizeContext(CommonEvent event, BizEvent bizEvent){
        // Builds the same log keys the loop uses, without the action. Any failure, including a
        // null bizEvent, is rethrown as an initialization error; both callers pass a business
        // event already checked for null.
        Map<String, Object> context = new HashMap<>();
        try {
            context.put("eventLogId", UUID.randomUUID().toString());
            context.put("sessionId", CAFContext.current.getSessionId());
            context.put("eventCode", bizEvent.getCode());
            return context;
        }catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_Initialization_Error,"organizeContext", e);
        }

    }
}
