/*
 * Static helpers that turn one handled event and its subscriber into an EventHandleLog and pass
 * it, or a batch of LogDetails, to a newly created EventHandleLogServiceImpl for storage.
 * recordEventHandleLog builds the log through getEventHandleLog and then calls addEventHandleLog.
 * Each method wraps any failure, including failures from the service, in
 * EventStreamRuntimeException with the same error code. The creator, modifier and their times come
 * from the current CAFContext, so the calls must run where that context is set.
 */
package com.caldanor.edp.event.stream.consumer.store;

import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;
import com.caldanor.edp.event.stream.center.api.entity.EventHandlerState;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.center.api.entity.HandleStatus;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.boot.context.CAFContext;

import java.time.OffsetDateTime;
import java.util.List;

public class EventHandleLogOperation {
    /**
     * 构建事件处理日志
     */
    public static EventHandleLog getEventHandleLog(String logId, CommonEvent event, EventHandlerState result,
                                                   OffsetDateTime beginTime, OffsetDateTime endTime, EventSubscriber subscriber, int count) {
        try {
            EventHandleLog eventHandleLog = new EventHandleLog();
            eventHandleLog.setId(logId);
            eventHandleLog.setEventID(event.getEventId());
            eventHandleLog.setEventContent(event.getEventBody());
            eventHandleLog.setState(result);
            eventHandleLog.setRetryTimes(count);
            eventHandleLog.setActionId(subscriber.getId());
            eventHandleLog.setCreator(CAFContext.current.getUserId());
            // Creation and last-modification fields both come from the current context here;
            // addEventHandleLog later overwrites the modifier pair when it merges a manual retry.
            eventHandleLog.setCreatedTime(CAFContext.current.getCurrentDateTime());

            eventHandleLog.setLastModifier(CAFContext.current.getUserId());
            eventHandleLog.setLastModifiedTime(CAFContext.current.getCurrentDateTime());
            eventHandleLog.setBeginTime(beginTime);
            eventHandleLog.setEndTime(endTime);
            // The event context must hold an eventLogId entry; a missing entry or a null context
            // throws NullPointerException, which the catch below rethrows as
            // EventStreamRuntimeException.
            eventHandleLog.setEventLogId(event.getContext().get("eventLogId").toString());
            eventHandleLog.setServiceUnit(subscriber.getServiceUnit());
            // HandleStatus always starts as UnHandled when the log is built, independent of the
            // EventHandlerState stored through setState.
            eventHandleLog.setHandleStatus(HandleStatus.UnHandled);
            return eventHandleLog;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandleLogOperation_Error, "getEventHandleLog exception", e);
        }
    }

    /**
     * 记录日志
     */
    public static void recordEventHandleLog(String logId, CommonEvent event, EventHandlerState result,
                                            OffsetDateTime beginTime, OffsetDateTime endTime, EventSubscriber subscriber, int count, boolean isConfigCenter) {

        try {
            EventHandleLog eventHandleLog = getEventHandleLog(logId, event, result, beginTime, endTime, subscriber, count);
            // A new service object is created on every call, so its autowired fields stay null and
            // it looks up the producer and repositories from the Spring context itself.
            EventHandleLogService eventHandleLogService = new EventHandleLogServiceImpl();
            eventHandleLogService.addEventHandleLog(eventHandleLog, event, isConfigCenter);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandleLogOperation_Error, "recordEventHandleLog exception", e);
        }


    }

    /**
     * Saves the detail rows through the service, which does nothing for a null or empty list.
     */
    public static void recordLogDetails(List<LogDetails> logDetails) {
        try {

            EventHandleLogService eventHandleLogService = new EventHandleLogServiceImpl();
            eventHandleLogService.addLogDetails(logDetails);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandleLogOperation_Error, "recordLogDetails exception", e);
        }
    }


}
