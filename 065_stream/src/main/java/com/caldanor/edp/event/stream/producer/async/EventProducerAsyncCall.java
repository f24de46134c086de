/*
 * Publishes a domain event through the message queue, retrying a failed send and recording each
 * attempt in the event and detail logs. publish checks the event, looks up its BizEvent
 * definition, rebuilds the event context and records a Preparing log entry. It then hands off to
 * afterTransactionCommit, which runs process at once or, inside a Spring transaction, after that
 * transaction commits. process adds the session to the context, sends with retries and records
 * Published or Failure. In the compact version, publish hands the event to the synchronous
 * producer instead, and none of this runs.
 */
package com.caldanor.edp.event.stream.producer.async;

import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.manager.EventStreamManager;
import com.caldanor.edp.event.stream.producer.strore.EventPublishLogOperation;
import com.caldanor.edp.event.stream.producer.sync.EventProducerSyncCall;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

public class EventProducerAsyncCall {
    private static final Logger logger = LoggerFactory.getLogger(EventProducerAsyncCall.class);
    /**
     * Shared by every call on this instance: publish and process reset it to Preparing, and the
     * send and retry steps set Published or Failure. Concurrent calls on one instance share it.
     */
    private EventState eventState = EventState.Preparing;

    /**
     * 发布领域事件
     *
     * @param event 事件
     */
    public void publish(CommonEvent event) {
        BizEvent bizEvent=null;
        // Fresh log id for this publish, replaced below when the caller's context already carries
        // an eventLogId.
        String logId=UUID.randomUUID().toString();
        eventState = EventState.Preparing;
        // Start time of the whole publish, passed on so that the Preparing entry and the final
        // Published or Failure entry share the same begin time.
        OffsetDateTime beginTime = CAFContext.current.getCurrentDateTime();

        try {
            // These checks throw inside the try, so the caller receives them wrapped once more by
            // the catch at the end of this method.
            if (event == null) {
                Exception e = new RuntimeException("event is null");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_CommonEventNull_Error, new String[0], e, ExceptionLevel.Error, true);
            }
            if (event.getEventId() == null || event.getEventId().isEmpty()) {
                Exception e = new RuntimeException("eventId is null");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_CommonEventIDNull_Error,new String[0],e,ExceptionLevel.Error,true);
            }
            if(event.getEventBody()==null || event.getEventBody().isEmpty()){
                Exception e = new RuntimeException("eventBody is null");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_CommonEventBodyNull_Error,new String[0],e,ExceptionLevel.Error,true);
            }
            // The compact version returns right after the synchronous call, with no BizEvent
            // lookup and no event log entry.
            if(CommonUtil.isCompactVersion()){
                //紧凑版调同步组件
                EventProducerSyncCall syncCall=new EventProducerSyncCall();
                syncCall.synchronousExecution(event);
                return;
            }
            EventStreamManager eventStreamManager = SpringBeanUtils.getBean(EventStreamManager.class);
            bizEvent = eventStreamManager.getBizEvent(event.getEventId());
            if (bizEvent == null) {
                Exception e = new RuntimeException(String.format("The event was not obtained based on the eventId %s", event.getEventId()));
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_BizEventNull_Error, new String[0], e,ExceptionLevel.Error, true);
            }

                // This new map replaces the caller's context, so only bizEvent, eventLogId and,
                // for a manual publish, manualPublishEvent survive. process later reads bizEvent
                // and eventLogId from it.
                Map<String, Object> map = new HashMap<>();
                map.put("bizEvent", bizEvent);
            // An eventLogId already in the context marks a manual republish: that id is reused so
            // the new entries join the existing log, and the event is flagged as manual.
            if (event.getContext() != null && event.getContext().containsKey("eventLogId")){
                logId=event.getContext().get("eventLogId").toString();
                map.put("eventLogId",logId);
                map.put("manualPublishEvent",true);
            }else{
                map.put("eventLogId",logId);
            }
                event.setContext(map);

                // Without a subscriber the event is logged as NoSubscribed with count 0 and is
                // never sent.
                if (!eventStreamManager.isExistPubSub(bizEvent.getId())) {
                    logger.warn(String.format("Stream-event : Event %s is not subscribed", bizEvent.getId()));
                    //将事件发送状态记录到事件表
                    this.recordEventlog(EventState.NoSubscribed, event, beginTime, null, bizEvent,0,true);
                    return;
                }
            //将事件发送状态记录到事件表
            this.recordEventlog(EventState.Preparing, event, beginTime, null, bizEvent,0,false);
            afterTransactionCommit(event, beginTime);

        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_ProducerServicePublish_Error, "event publish error", e);
        }

    }

    /**
     * Inside an active Spring transaction, sending waits until commit, so a rolled-back
     * transaction sends nothing. Outside a transaction it sends at once on the caller's thread.
     * process errors in either path come back wrapped in an EventStreamRuntimeException.
     */
    public void afterTransactionCommit(CommonEvent event, OffsetDateTime beginTime) {
        try {
            if (TransactionSynchronizationManager.isSynchronizationActive()) {
                TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                    @Override
                    public void afterCommit() {
                        try {
                            process(event, beginTime);
                        }
                        catch (Exception e) {
                            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_ProducerServicePublish_Error, "afterCommit error", e);
                        }
                    }
                });
            }else {
                process(event, beginTime);
            }
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_ProducerServicePublish_Error, "afterTransactionCommit error", e);
        }

    }
    /**
     * Expects the context to hold "eventLogId" and "bizEvent", as set by publish or
     * dimensionProcess. The read of "eventLogId" sits outside the try, so a missing key fails there without any
     * Failure log.
     */
    public void process(CommonEvent event, OffsetDateTime beginTime) {
        OffsetDateTime endTime = null;
        // Attempt counter written to the log. It stays 1 when the first send succeeds, and the
        // retry loop below raises it.
        int count = 1;
        BizEvent bizEvent=null;
        eventState = EventState.Preparing;
        List<LogDetails> logDetails=new ArrayList<>();
        boolean islog=false;
        String logId=event.getContext().get("eventLogId").toString();
        try {
            // The BizEvent comes from the context, not from a new lookup, so callers must have
            // stored it there. A missing entry fails inside the try and is logged as Failure.
            bizEvent=(BizEvent)event.getContext().get("bizEvent");
            islog=bizEvent.getIsLog();
            logDetails.add(new LogDetails(logId,event.getEventId(),"initialization"));
            this.initialization(event, bizEvent);
            logDetails.add(new LogDetails(logId,event.getEventId(),"initialization completed"));
            int retryTime=bizEvent.getRetryTimes();
            int retryInterval=bizEvent.getRetryInterval();
            try {
                logDetails.add(new LogDetails(logId,event.getEventId(),"callMessageQueue"));
                this.callMessageQueue(event);
                logDetails.add(new LogDetails(logId,event.getEventId(),"callMessageQueue completed"));
            } catch (Exception ex) {
                //按事件配置的次数和间隔重试发送
                Exception e=ex;
                // Retries up to retryTimes more sends, with no wait before the first retry.
                // Example with retryTimes 3: the first send fails, retry one fails (count becomes
                // 2, then a sleep), retry two succeeds (count becomes 3), and 3 is logged. With
                // retryTimes 0 no retry runs, so the original error is rethrown.
                while ((count <= retryTime) ) {
                    try {
                        this.callMessageQueue(event);
                        eventState = EventState.Published;
                        count++;
                        e=null;
                        break;
                    } catch (Exception ex1) {
                        e=ex1;
                        count++;
                        try {
                            // retryInterval goes straight to Thread.sleep, so it is in
                            // milliseconds.
                            Thread.sleep(retryInterval);
                        }catch (InterruptedException in){
                            logger.error("Stream-event : event retryInterval exception",in);
                            // An interrupted wait ends the retries. The outer catch then logs the
                            // event as Failure.
                            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_Process_Error,"Stream-event : event retryInterval exception", in);
                        }
                    }
                }
                // e is null only when a retry succeeded. Otherwise the last send error is rethrown
                // and caught below.
                if (e!=null) {
                    eventState = EventState.Failure;
                    throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_Process_Error,"callMessageQueue exception", e);
                }
            }
            logDetails.add(new LogDetails(logId,event.getEventId(),"Stream-event : Event sending completed"));
            //将事件发送状态记录到事件表
            this.recordEventlog(EventState.Published, event, beginTime, CAFContext.current.getCurrentDateTime(),bizEvent,count,true);
            // On success the detail log is written only if the event is configured for logging. On
            // failure, the catch below always writes it.
            EventPublishLogOperation.recordDetailLog(islog,logDetails);
            logger.info("Stream-event : Event sending completed");
        } catch (Exception e) {
            logger.error("Stream-event : Failed to send event");
            logDetails.add(new LogDetails(logId,event.getEventId(),e.toString()));
            //将事件发送状态记录到事件表
            this.recordEventlog(EventState.Failure, event, beginTime, CAFContext.current.getCurrentDateTime(),bizEvent,count,true);
            EventPublishLogOperation.recordDetailLog(true,logDetails);
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_Process_Error, "process error", e);
        }
    }

    /**
     * Adds the current CAF session to the existing context map. A null context, or an immutable
     * one, fails here and is wrapped as an initialization error.
     */
    private void initialization(CommonEvent event, BizEvent bizEvent) {
        logger.info("Stream-event : Start sending event, eventId is {}", event.getEventId());
        try {
            Map<String, Object> map = event.getContext();
            map.put("cafSession", CAFContext.current.getCurrentSession());
            event.setContext(map);

        } catch (Exception e) {
            eventState = EventState.Failure;
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_Initialization_Error,"event initialization error", e);
        }
    }

    /**
     * Looks up the producer bean on each call and sends with the event id as the key. On a send
     * error eventState keeps its previous value, and the error is wrapped for the retry logic in
     * process.
     */
    private void callMessageQueue(CommonEvent event) {
        logger.info("Stream-event : Call MQ to send message");
        MessageProducerService producerService = SpringBeanUtils.getBean(MessageProducerService.class);
        try {
            producerService.sendMessage(event.getEventId(), event);
            eventState = EventState.Published;
        }catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_CallMessageQueue_Error,"callMessageQueue sendMessage exception", e);
        }
        logger.info("Stream-event : Call MQ send message complete");

    }

    /**
     * 发布事件 记录日志
     */
    public void recordEventlog(EventState state, CommonEvent event, OffsetDateTime beginTime, OffsetDateTime endTime,BizEvent bizEvent,int count,boolean isConfigCenter) {
        // Wraps any failure from the log store in a record-log error, so a logging failure stops
        // publish or process.
        try {
            EventPublishLogOperation.asyncCallRecordEventLog(state, event, beginTime, endTime, bizEvent,count,isConfigCenter);
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RecordEventlog_Error,"recordEventLog", e);
        }
    }
}
