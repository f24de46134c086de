/*
 * Static helpers that build event log records and detail rows and pass them to a new
 * EventLogServiceImpl for storage. getEventLog fills a record from the event, the eventLogId in
 * its context, the current user and service unit, and the given state, retry count and times.
 * syncCallRecordEventLog and asyncCallRecordEventLog differ in handle status, retry count and
 * which addEvent overload they call. The detail helpers give each row a fresh UUID and store the
 * rows through addLogDetails, and each helper rethrows failures as EventStreamRuntimeException
 * with one error code.
 */
package com.caldanor.edp.event.stream.producer.strore;

import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.center.api.entity.HandleStatus;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EventPublishLogOperation {
    /**
     * 同步操作记录事件日志
     *
     * @param event
     * @param eventState
     * @param bizEvent
     * @param beginTime
     */
    public static void syncCallRecordEventLog(CommonEvent event, EventState eventState, BizEvent bizEvent, OffsetDateTime beginTime) {
        try {
            //执行完成，保存事件日志信息
            OffsetDateTime endTime = CAFContext.current.getCurrentDateTime();
            // On this path the retry count is fixed at 1.
            EventLog eventLog = getEventLog(event, eventState, 1, bizEvent, beginTime, endTime);
            // Replaces the UnHandled status that getEventLog sets.
            eventLog.setHandleStatus(HandleStatus.Handled);
            EventLogService eventLogService = new EventLogServiceImpl();
            // The single-argument addEvent saves locally and forwards only when the database
            // connections differ.
            eventLogService.addEvent(eventLog);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventPublishLogOperation_Error, "syncCallRecordEventLog exception", e);
        }
    }

    /**
     * 获取日志
     *
     * @param event
     * @param state
     * @param retryTimes
     * @return
     */
    private static EventLog getEventLog(CommonEvent event, EventState state, int retryTimes, BizEvent bizEvent,
                                        OffsetDateTime beginTime, OffsetDateTime endTime) {
        try {
            //事件日志信息
            EventLog eventLog = new EventLog();
            // Requires eventLogId in the context, which EventAsyncProducerImpl sets; a missing
            // entry throws and is wrapped below. The id ties this record to the Preparing record
            // written under the same id.
            eventLog.setId(event.getContext().get("eventLogId").toString());
            eventLog.setEventId(event.getEventId());
            eventLog.setEventContent(event.getEventBody());
            eventLog.setRequireCallback(event.isRequireCallback());
            eventLog.setState(state);
            eventLog.setRetryTimes(retryTimes);
            eventLog.setCreator(CAFContext.current.getUserId());
            eventLog.setCreatedTime(CAFContext.current.getCurrentDateTime());
            eventLog.setLastModifier(CAFContext.current.getUserId());
            eventLog.setLastModifiedTime(CAFContext.current.getCurrentDateTime());
            eventLog.setHandleStatus(HandleStatus.UnHandled);
            // The service unit comes from the current context, not from the bizEvent passed in.
            eventLog.setServiceUnit(CAFContext.current.getCurrentSU());

            //开始执行的时间
            eventLog.setBeginTime(beginTime);
            //执行结束的时间
            eventLog.setEndTime(endTime);
            return eventLog;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventPublishLogOperation_Error, "getEventLog exception", e);
        }

    }

    /**
     * 异步调用发布记录事件日志
     *
     * @param eventState
     * @param event
     * @param beginTime
     * @param endTime
     * @param bizEvent
     * @return
     */
    public static String asyncCallRecordEventLog(EventState eventState, CommonEvent event, OffsetDateTime beginTime,
                                                 OffsetDateTime endTime, BizEvent bizEvent, int count, boolean isConfigCenter) {
        try {
            //执行完成，保存事件日志信息
            EventLog eventLog = getEventLog(event, eventState, count, bizEvent, beginTime, endTime);
            EventLogService eventLogService = new EventLogServiceImpl();
            eventLogService.addEvent(eventLog, event, isConfigCenter);
            // Returns the id taken from the context, so the caller can link detail rows to this
            // log.
            return eventLog.getId();
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventPublishLogOperation_Error, "asyncCallRecordEventLog exception", e);
        }

    }

    /**
     * 获取事件日志明细对象
     *
     * @param eventId
     * @param eventLogId
     * @param content
     * @return
     */
    public static LogDetails getLogDetails(String eventId, String eventLogId, String content) {
        try {
            // Each detail row gets its own random id; the log id and event id link it to its
            // record.
            return new LogDetails(UUID.randomUUID().toString(), eventLogId, eventId, content);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventPublishLogOperation_Error, "getLogDetails exception", e);
        }
    }

    /**
     * 记录异常明细日志
     *
     * @param eventId
     * @param eventLogId
     * @param ex
     */
    public static void recordExceptionDetailLog(String eventId, String eventLogId, Exception ex) {
        try {
            List<LogDetails> logDetailsList = new ArrayList<>();
            // The exception is stored in JSON form as a single detail row.
            logDetailsList.add(getLogDetails(eventId, eventLogId, JSONSerializer.serialize(ex)));
            EventLogService eventLogService = new EventLogServiceImpl();
            eventLogService.addLogDetails(logDetailsList);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventPublishLogOperation_Error, "recordExceptionDetailLog exception", e);
        }

    }

    /*
     *写明细日志
     */
    public static void recordDetailLog(boolean isLog, List<LogDetails> logDetails) {
        try {
            // When isLog is false nothing is written; addLogDetails also skips a null or empty
            // list.
            if (isLog) {
                EventLogService eventLogService = new EventLogServiceImpl();
                eventLogService.addLogDetails(logDetails);
            }

        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventPublishLogOperation_Error, "recordDetailLog exception", e);
        }
    }
}
