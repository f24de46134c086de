/*
 * Runs one subscriber against one incoming event and records the outcome in the handle log. The
 * entry point rebuilds the sender's session, resolves the subscriber and a log id, and writes a
 * "Doing" record. It then picks a path. A subscriber with temporality first waits for pending
 * manual events to clear. Every other subscriber goes straight to the retrying executor. The
 * executor retries failed actions, runs the error-handle strategy, writes the final log and detail
 * records, and sends a callback event when the event asks for one. A single logDetails list is
 * passed down every call and grows step by step, so the detail rows written on failure show the
 * path taken.
 */
package com.caldanor.edp.event.stream.consumer.handle;

import com.caldanor.edp.event.stream.callback.EventCallback;
import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.center.api.entity.ClazzEventAction;
import com.caldanor.edp.event.stream.center.api.entity.EventHandlerState;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.event.stream.consumer.store.EventHandleLogOperation;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.utils.EventActionUtil;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 事件消费执行逻辑
 *
 */
public class EventHandlerActuator {

    private static final Logger logger = LoggerFactory.getLogger(EventHandlerActuator.class);

    /**
     * 事件消费入口
     * @param event
     * @param subscriberId
     */
    public void actuator(CommonEvent event, String subscriberId){

        logger.info("Stream-event : Start handling the consumer '{}'",subscriberId);

        // logId stays empty and subscriber stays null until setup succeeds. If setup fails, the
        // method throws before executeConsumer could use them.
        String logId = "";
        // The begin time is read before the session is rebuilt. The same value is passed to every
        // later log record, so the "Doing" row and the final row share one start time.
        OffsetDateTime beginTime = CAFContext.current.getCurrentDateTime();
        OffsetDateTime endTime = null;
        EventSubscriber subscriber = null;
        List<LogDetails> logDetails = new ArrayList<>();
        try{
            // The session must be restored first. Subscriber lookup sets the current service unit
            // on the context, and the log writes run under this session.
            EventHandlerRebuildSession.rebuildSession(event);
            //获取订阅者
            subscriber = EventHandlerUtils.getSubscriber(subscriberId, event);
            //获取日志id
            logId = EventHandlerUtils.getLogId(event);
            //记录处理中日志
            recordLog(logId, event, beginTime, endTime, subscriber, false, EventHandlerState.Doing, 1);

        } catch (Exception e){
            // Setup failures are raised to the caller. Failures inside the consumer are not.
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerActuator_Error,"actuator exception",e);
        }
        //执行消费者逻辑
        try{
            // executeConsumer records its own failure and then rethrows. The catch below only logs
            // that exception, so actuator returns normally once the "Doing" record exists.
            executeConsumer(subscriber, event, logId, beginTime, logDetails);
        } catch (Exception e){
            logger.error("Stream-event : failed to handle event!",e);
        }
    }

    /**
     * 执行消费者的处理逻辑
     * @param subscriber
     */
    private void executeConsumer(EventSubscriber subscriber, CommonEvent event, String logId, OffsetDateTime beginTime, List<LogDetails> logDetails) {
        try{
            // Each stage appends a marker row to the shared list. On failure the persisted details
            // show how far processing got.
            logDetails.add(new LogDetails(logId, event.getEventId(), "executeConsumer"));
            //获取订阅者处理逻辑
            ClazzEventAction clazzEventAction = EventHandlerUtils.getEventAction(subscriber);
            //检查是否为时序性订阅
            if (subscriber.getTemporality()){
                //执行时序性事件处理操作
                handlingSequentialEvents(clazzEventAction, event, subscriber, logId, beginTime, logDetails);
            } else{
                //执行普通事件处理操作
                execute(clazzEventAction, event, subscriber, beginTime, logId, logDetails);
            }
        } catch (Exception e){
            logger.error("executeConsumer error", e);
            // This runs when action lookup or dispatch throws. The failure is logged as count 1,
            // and the collected details are persisted before the exception is rethrown.
            recordLog(logId, event, beginTime, CAFContext.current.getCurrentDateTime(), subscriber, true, EventHandlerState.Failure, 1);
            logDetails.add(new LogDetails(logId, event.getEventId(), JSONSerializer.serialize(e)));
            EventHandleLogOperation.recordLogDetails(logDetails);
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerActuator_Error,"executeConsumer exception",e);
        }
    }

    /**
     * 处理时序性事件
     * @param clazzEventAction
     * @param event
     * @param subscriber
     * @param logId
     * @param beginTime
     * @param logDetails
     */
    private void handlingSequentialEvents(ClazzEventAction clazzEventAction, CommonEvent event, EventSubscriber subscriber, String logId, OffsetDateTime beginTime, List<LogDetails> logDetails) {
        // Unlike executeConsumer, the catch here records the failure but does not rethrow.
        logDetails.add(new LogDetails(logId, event.getEventId(), "handlingSequentialEvents"));
        try{
            RpcEventStreamCenter rpcEventStreamCenter = SpringBeanUtils.getBean(RpcEventStreamCenter.class);
            // A pending manual event for this log id and event id blocks processing until it
            // clears.
            boolean isExist = rpcEventStreamCenter.isExistManualEvent(logId, event.getEventId());
            if(isExist){
                boolean isTimeOut = true;
                // retryTimes doubles as the number of polls, each 2000 ms apart. For example, 3
                // gives at most three polls, about 6 s. With 0 the loop never runs, isTimeOut
                // stays true, and the event is failed immediately.
                for(int i = 0; i < subscriber.getRetryTimes(); i++){
                    // An interrupt here reaches the outer catch and is recorded as a failure.
                    Thread.sleep(2000);
                    boolean isManualEvent = rpcEventStreamCenter.isExistManualEvent(logId, event.getEventId());
                    if(isManualEvent){
                        isTimeOut = true;
                        continue;
                    } else{
                        isTimeOut = false;
                        break;
                    }
                }
                // The manual event was still present after the last poll. The event is failed
                // without calling the subscriber.
                if (isTimeOut){
                    recordLog(logId, event, beginTime, CAFContext.current.getCurrentDateTime(), subscriber, true, EventHandlerState.Failure, 1);
                    logDetails.add(new LogDetails(logId, event.getEventId(), "There are unprocessed operations"));
                    EventHandleLogOperation.recordLogDetails(logDetails);
                    return;
                } else{
                    execute(clazzEventAction, event, subscriber, beginTime, logId, logDetails);
                }
            } else{
                execute(clazzEventAction, event, subscriber, beginTime, logId, logDetails);

            }
        } catch (Exception e){
            logger.error("Stream-event : handlingSequentialEvents error");
            recordLog(logId, event, beginTime, CAFContext.current.getCurrentDateTime(), subscriber, true, EventHandlerState.Failure, 1);
            logDetails.add(new LogDetails(logId, event.getEventId(), JSONSerializer.serialize(e)));
            EventHandleLogOperation.recordLogDetails(logDetails);
        }
    }

    /**
     * 消费者逻辑执行包含重试逻辑
     * @param clazzEventAction 订阅者处理逻辑
     * @param event 事件
     * @param subscriber 订阅者实体
     * @param beginTime 开始时间
     */
    public void execute(ClazzEventAction clazzEventAction, CommonEvent event, EventSubscriber subscriber, OffsetDateTime beginTime, String logId, List<LogDetails> logDetails){
        // count starts at 1 for the first attempt and grows by one per failed retry.
        // eventHandlerState starts as Failure, so the finally block reports failure if an
        // exception escapes before any state is set.
        int retryTimes = 0;
        int retryInterval = 0;
        int count = 1;
        EventHandlerState eventHandlerState = EventHandlerState.Failure;
        logDetails.add(new LogDetails(logId, event.getEventId(), "execute"));
        try {
            logger.info("Stream-event : Start subscriber logic");
            EventActionUtil.handle(clazzEventAction, event);
            eventHandlerState = EventHandlerState.Success;
            logger.info("Stream-event : Subscriber logic executed successfully");
            // If this log write throws, the state is already Success. The catch below then returns
            // without retrying the action.
            recordLog(logId, event, beginTime, CAFContext.current.getCurrentDateTime(), subscriber, true, EventHandlerState.Success, count);
            logger.info("Stream-event : action '{}' finished!",subscriber.getId());
        } catch (Exception e) {
            // The action itself succeeded, so only the log write failed. The callback in finally
            // still reports Success.
            if (eventHandlerState == EventHandlerState.Success) {
                logger.error("Stream-event : failed to record handle log", e);
                return;
            }
            Exception executeException = e;
            if(subscriber.getRetryTimes() != null){
                retryTimes = subscriber.getRetryTimes();
            }
            if(subscriber.getRetryInterval() != null){
                retryInterval = subscriber.getRetryInterval();
            }
            // Worked example with retryTimes 2 where every attempt fails. The first attempt fails.
            // Retries run at count 1 and count 2, and count ends at 3, which is the value logged.
            // A null retry setting leaves 0, so no retries run.
            while (count <= retryTimes){
                try {
                    EventActionUtil.handle(clazzEventAction, event);
                    executeException = null;
                    eventHandlerState = EventHandlerState.Success;
                    break;
                } catch (Exception exception){
                    executeException = exception;
                    count++;
                    try {
                        // The interval is in milliseconds. The sleep follows every failed retry,
                        // including the last one.
                        Thread.sleep(retryInterval);
                    } catch (InterruptedException ex) {
                        // An interrupt only skips the pause. The retry loop keeps going.
                        logger.error("Stream-event : retryInterval error", ex);
                    }
                    continue;
                }
            }
            if (executeException != null){
                logger.error("Stream-event : Subscriber logic executed error",executeException);
                logger.error("Stream-event : action '{}' failed!.", subscriber.getId());
                try {
                    // After all retries fail, the outcome depends on the error-handle strategy. If
                    // a configured strategy runs cleanly, the event counts as Success. If none is
                    // configured, it is a Failure. If the strategy throws, it is a Failure, and
                    // that exception replaces the action's exception in the detail row.
                    boolean flag = executeExceptionHandling(subscriber, event);
                    if (!flag){
                        eventHandlerState = EventHandlerState.Failure;
                    } else {
                        eventHandlerState = EventHandlerState.Success;
                    }
                } catch (Exception exception){
                    eventHandlerState = EventHandlerState.Failure;
                    executeException = exception;
                }
                recordLog(logId, event, beginTime, CAFContext.current.getCurrentDateTime(), subscriber, true, eventHandlerState, count);
                // Detail rows are persisted only for failures. A recovered event leaves just the
                // summary log.
                if(eventHandlerState == EventHandlerState.Failure){
                    logDetails.add(new LogDetails(logId, event.getEventId(), JSONSerializer.serialize(executeException)));
                    EventHandleLogOperation.recordLogDetails(logDetails);
                }
            } else {
                recordLog(logId, event, beginTime, CAFContext.current.getCurrentDateTime(), subscriber, true, EventHandlerState.Success, count);
            }
        } finally {
            // The callback runs in finally with whatever state was reached, so it also fires when
            // a log write throws.
            if(event.isRequireCallback()){
                callback(event, eventHandlerState, subscriber.getId());
            }
        }
    }

    /**
     * 执行异常处理方法
     * @param subscriber 订阅者实体
     * @param event 事件
     */
    private boolean executeExceptionHandling(EventSubscriber subscriber, CommonEvent event){
        try{
            boolean flag = true;
            ClazzEventAction clazzEventAction = subscriber.getActionErrorHandleStrategy();
            if(clazzEventAction != null){
                EventActionUtil.handle(clazzEventAction, event);
                logger.info("Stream-event : Exception handling policy executed successfully");
            }
            else{
                flag = false;
            }
            return flag;
        } catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerActuator_Error,"executeExceptionHandling exception",e);
        }
    }

    /**
     * 直接调用订阅者方法
     * @param clazzEventAction
     * @param event
     */
    public void handle(ClazzEventAction clazzEventAction, CommonEvent event){
        logger.info("Stream-event : Start subscriber logic");
        try {
            EventActionUtil.handle(clazzEventAction, event);
            logger.info("Stream-event : Subscriber logic executed successfully");
        } catch (Exception e) {
            logger.error("Stream-event : Execute subscriber logic exception");
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerActuator_Error,"handle exception",e);
        }
    }

    /**
     * 发送回调事件
     * @param event 事件实体
     * @param result 回调执行结果状态
     */
    private void callback(CommonEvent event, EventHandlerState result, String subscriberId){
        logger.info("Stream-event : Start rollback logic");
        try {
            EventCallback eventCallback = new EventCallback(event.getAggregateRootId(), event.getEventId(), subscriberId,event.getEventBody(),result);
            MessageProducerService producerService = SpringBeanUtils.getBean(MessageProducerService.class);
            producerService.sendMessage(event.getCallbackEventType(),eventCallback);
            logger.info("Stream-event : Rollback successful");
        } catch (Exception e) {
            logger.error("Stream-event : Call-back failed!",e);
        }
    }

    /**
     * 记录事件处理日志
     * @param event 事件实体
     * @param beginTime 事件开始处理时间
     * @param endTime 事件处理结束时间
     * @param subscriber 订阅者实体
     * @Param count 执行次数
     */
    private void recordLog(String logId, CommonEvent event, OffsetDateTime beginTime, OffsetDateTime endTime, EventSubscriber subscriber, boolean isConfigCenter, EventHandlerState state, int count){
        try {
            // When the event context has the "agile" key, only Failure records are written.
            // "Doing" and "Success" rows are skipped. All other events log every state.
            if (event.getContext().containsKey("agile") == true){
                if(state == EventHandlerState.Failure){
                    EventHandleLogOperation.recordEventHandleLog(logId, event, state, beginTime, endTime, subscriber, count, isConfigCenter);
                }
            } else {
                EventHandleLogOperation.recordEventHandleLog(logId, event, state, beginTime, endTime, subscriber, count, isConfigCenter);
            }
        } catch (Exception e) {
            // A failed log write is rethrown with the log-specific error code. Callers such as
            // execute rely on this to tell log failures apart from action failures.
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_AddEventHandlerLog_Error,"recordLog exception",e);
        }

    }

}
