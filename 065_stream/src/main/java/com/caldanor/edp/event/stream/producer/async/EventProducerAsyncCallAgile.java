package com.caldanor.edp.event.stream.producer.async;

import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.manager.EventStreamManager;
import com.caldanor.edp.event.stream.producer.strore.EventPublishLogOperation;
import com.caldanor.edp.event.stream.producer.sync.EventProducerSyncCall;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.common.utils.CommonUtil;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sends an event straight to the message queue with the same retry rule as the other async
 * producer, without waiting for a transaction commit and without logging a successful send.
 * publish builds a new context holding the session, an agile flag and a fresh log id, then calls
 * sendMessage. On a final failure, recordLog writes a Failure event log and the exception detail.
 * In the compact version, publish delegates to the synchronous producer instead.
 */
public class EventProducerAsyncCallAgile {
    /**
     * 发布领域事件
     *
     * @param event 事件
     */
    public void publish(CommonEvent event) {
        try {
            if (event == null) {
                throw new RuntimeException("event is null");
            }
            if (CommonUtil.isCompactVersion()) {
                //紧凑版调同步组件
                EventProducerSyncCall syncCall = new EventProducerSyncCall();
                syncCall.synchronousExecution(event);
                return;
            }
            // The manager is built here with new rather than taken from the Spring context.
            EventStreamManager eventStreamManager = new  EventStreamManager();
            BizEvent bizEvent = eventStreamManager.getBizEvent(event.getEventId());
            if (bizEvent == null) {
                throw new RuntimeException(String.format("The event was not obtained based on the eventId %s", event.getEventId()));
            }


            // The new map replaces the caller's context. It holds no bizEvent entry, and the
            // BizEvent is passed as a parameter instead.
            Map<String, Object> map = new HashMap<>();
            map.put("cafSession", CAFContext.current.getCurrentSession());
            map.put("agile", true);
            //事件日志id存到公共部分，方便后面查询错误信息使用
            map.put("eventLogId", UUID.randomUUID().toString());

            event.setContext(map);
            sendMessage(event, bizEvent);

        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventProducerAsyncCallAgile_Error," eventProducerAsyncCallAgile publish exception", e);
        }


    }

    /**
     * 发送消息
     *
     * @param commonEvent
     * @param bizEvent
     */
    private void sendMessage(CommonEvent commonEvent, BizEvent bizEvent) {
        // Attempt counter: 1 for the first send, raised by each retry, and logged on failure.
        int count=1;
        try {
            MessageProducerService producerService = SpringBeanUtils.getBean(MessageProducerService.class);
            int retryTime = bizEvent.getRetryTimes();
            int retryInterval = bizEvent.getRetryInterval();
            try {

                producerService.sendMessage(commonEvent.getEventId(), commonEvent);
            } catch (Exception ex) {

                Exception e=ex;
                //按事件配置的次数和间隔重试发送
                while ((count <= retryTime)) {
                    try {
                        producerService.sendMessage(commonEvent.getEventId(), commonEvent);
                        count++;
                        e=null;
                        break;
                    } catch (Exception ex1) {
                        e=ex1;
                        count++;
                        try {
                            Thread.sleep(retryInterval);
                        }catch (InterruptedException  in){
                            throw new RuntimeException(in);
                        }
                    }
                }
                if (e!=null) {
                    throw new RuntimeException("callMessageQueue exception", e);
                }

            }
            }
        catch (Exception e1){
                //将事件发送状态记录到事件表

                recordLog(commonEvent, bizEvent,count,e1);

                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventProducerAsyncCallAgile_Error," eventProducerAsyncCallAgile sendMessage exception", e1);
            }
        }


    /**
     * 发布事件时记录日志
     *
     * @param commonEvent
     * @param bizEvent
     */
    private void recordLog(CommonEvent commonEvent, BizEvent bizEvent,int count,Exception ex) {
        try {
            // Begin and end time are both the current time at failure, because this class keeps no
            // start time. The returned log id links the exception detail to this entry.
            String logId=EventPublishLogOperation.asyncCallRecordEventLog(EventState.Failure,commonEvent, CAFContext.current.getCurrentDateTime(), CAFContext.current.getCurrentDateTime(),bizEvent,count,true);
            EventPublishLogOperation.recordExceptionDetailLog(commonEvent.getEventId(),logId,ex);
        }catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventProducerAsyncCallAgile_Error," eventProducerAsyncCallAgile recordLog exception", e);
        }

    }
}
