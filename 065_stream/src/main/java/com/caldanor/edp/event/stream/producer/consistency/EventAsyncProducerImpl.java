/*
 * Publishes a CommonEvent in two stages: it prepares the event on the calling thread and sends it
 * later from a background task. publish fills the event's context, looks up the event definition
 * through RpcEventStreamCenter and records a Preparing log under a fresh UUID. It then hands the
 * event, the log id, the definition and the start time to EventAsyncProducerManager. Inside an
 * active Spring transaction that hand-off waits until after commit; otherwise it runs at once. The
 * definition passes through a shared instance field, so it is read back under the same lock that
 * writes it.
 */
package com.caldanor.edp.event.stream.producer.consistency;

import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.center.api.entity.HandleStatus;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.producer.strore.EventLogService;
import com.caldanor.edp.event.stream.producer.strore.EventLogServiceImpl;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Spring creates one shared instance by default, so concurrent publish calls share the bizEvent
 * field below.
 */
@Service
public class EventAsyncProducerImpl implements EventAsyncProducer{
    /**
     * Written by eventInitialization and read inside the synchronized block in publish; outside
     * that block it may hold another caller's definition.
     */
    private BizEvent bizEvent = null;
    private static final Logger logger = LoggerFactory.getLogger(EventAsyncProducerImpl.class);

    private EventLogService getEventLogService(){
        return new EventLogServiceImpl();
    }

    @Override
    public void publish(CommonEvent event) {
        // Taken before any lookup or logging, so the final log's begin time covers the whole
        // publish, including any wait for commit.
        OffsetDateTime begeinTime = CAFContext.current.getCurrentDateTime();
        //日志id
        String logId = UUID.randomUUID().toString();
        try{

            //保存本次事件定义，避免提交前被其他发布覆盖
            BizEvent currentBizEvent;
            // Initialization and the read of this.bizEvent must happen under one lock; splitting
            // them would let a concurrent publish replace the field in between.
            synchronized (this) {
                //事件与上下文初始化
                eventInitialization(event,logId);
                currentBizEvent = this.bizEvent;
            }

            EventAsyncProducerManager producerManager = new EventAsyncProducerManager();
            // With transaction synchronization active, sending is deferred to afterCommit, so a
            // rolled-back transaction sends nothing and no Published or Failure log is written for
            // this log id.
            if (TransactionSynchronizationManager.isSynchronizationActive()) {
                TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                    @Override
                    public void afterCommit()  {
                        producerManager.process(event,logId,currentBizEvent,begeinTime);
                    }
                });
            } else {
                //发送消息并记录日志
                 producerManager.process(event,logId,currentBizEvent,begeinTime);
            }

        }catch (Exception e){
            // Any failure, including the lookup or the Preparing log in eventInitialization,
            // reaches the caller wrapped as RuntimeException, and nothing is handed to the
            // manager.
            throw new RuntimeException(e);
        }
    }

    /**
     * 初始化
     */
    private void eventInitialization(CommonEvent event,String logId){
        try{
            int count = 1;

            Map<String,Object> map = new HashMap<String,Object>();
            map.put("cafSession", CAFContext.current.getCurrentSession());
            //增加sessionId
            map.put("sessionId",CAFContext.current.getSessionId());
            map.put("contextId",CAFContext.current.getContextId());
            // eventLogId carries the log id inside the event; EventPublishLogOperation.getEventLog
            // reads it back from the context to name its log record.
            map.put("eventLogId",logId);
            map.put("bizContext",CAFContext.current.getBizContext());
            event.setContext(map);

            RpcEventStreamCenter center = SpringBeanUtils.getBean(RpcEventStreamCenter.class);
            // The definition for the event's id; the background task later uses its retry count,
            // retry interval and code, and the log writer uses its service unit.
            this.bizEvent = center.getBizEvent(event.getEventId());

            // Writes the Preparing record through addEvent(EventLog, BizEvent), which fills audit
            // fields and the definition's service unit and then passes the record to the sync step
            // in EventLogServiceImpl.
            getEventLogService().addEvent(getEventLog(event,logId,EventState.Preparing),bizEvent);
        }catch (Exception e){
            throw new RuntimeException(e);
        }

    }

    /**
     * 获取事件日志对象
     */
    private EventLog getEventLog(CommonEvent event, String logId, EventState state){
        EventLog eventLog = new EventLog();
        // Same-named properties are copied from the event first, so the id, state and other fields
        // set afterwards override anything copied; the retry count starts at 0 and the handle
        // status at UnHandled.
        BeanUtils.copyProperties(event,eventLog);
        eventLog.setId(logId);
        eventLog.setState(state);
        eventLog.setRetryTimes(0);
        eventLog.setBeginTime(CAFContext.current.getCurrentDateTime());
        eventLog.setEventContent(event.getEventBody());
        eventLog.setHandleStatus(HandleStatus.UnHandled);
        return eventLog;
    }
}
