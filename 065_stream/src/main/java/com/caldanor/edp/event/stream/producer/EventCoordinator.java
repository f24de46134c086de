/*
 * Receives subscriber callbacks for published events, records each one as a callback log, and
 * decides when the event's after-success or after-failure action runs. receiveCallback writes the
 * log first, so the later state check can count the callback just received. With several
 * subscribers, the action waits until allFinished finds a Success or Failure log for each
 * subscriber; on Failure, the callback is also sent to the event's "_Notice" channel. Subscriber
 * lists and event definitions come from RpcEventStreamCenter, and actions run through
 * EventActionUtil only when the event requires callbacks.
 */
package com.caldanor.edp.event.stream.producer;

import com.caldanor.edp.event.stream.callback.EventCallback;
import com.caldanor.edp.event.stream.callback.EventCallbackLog;
import com.caldanor.edp.event.stream.callback.EventCallbackLogManager;
import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.ClazzEventAction;
import com.caldanor.edp.event.stream.center.api.entity.EventHandlerState;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.utils.EventActionUtil;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.consumer.dynamic.StreamMessage;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class EventCoordinator {

    private static final Logger logger = LoggerFactory.getLogger(EventCoordinator.class);
    /**
     * The field is injected only when the instance is Spring-managed; otherwise
     * rollbackOtherActions fetches the bean on first use.
     */
    @Autowired
    private MessageProducerService producerService;

    public EventCoordinator(){

    }

    public void receiveCallback(StreamMessage message){
        try {
            logger.info("Stream-event : EventCoordinator");
            EventCallback event=(EventCallback) message.getMessageBody();

            // Logging comes before the subscriber check so that getLogs inside allFinished can
            // include this callback's state.
            updateCallbackLog(event);

            List<EventSubscriber> allsubscribers=getAllEventSubscribers(event.getEventId());
            // An accumulator that allFinished fills with the subscribers whose logs show Success.
            List<EventSubscriber> succeededHandler = new ArrayList<EventSubscriber>();
            switch (event.getHandlerState()) {
                // Doing only logs a line and runs no action; a later Success or Failure callback
                // completes the event.
                case Doing:
                    logger.info(String.format("Stream-event : Event %s is doing", event.getEventId()));
                    //正在处理中，用于交互处理
                    break;
                case Success:
                    // With a single subscriber, this callback alone decides the outcome, so no log
                    // lookup is needed.
                    if(allsubscribers.size()==1) {
                        logger.info("Stream-event : There is only one subscriber for the current event");
                        doAfterAllSucceeded(event);
                    }
                    else{
                        // With several subscribers, the action runs only when every subscriber
                        // has a logged callback in Success or Failure.
                        if(allFinished(succeededHandler,allsubscribers, event)) {
                            logger.info("Stream-event : All subscribers of the current event executed successfully");
                            doAfterAllSucceeded(event);
                        }
                    }
                    break;
                case Failure:
                    if(allsubscribers.size()==1) {
                        logger.info("Stream-event : No action needs to be rolled back");
                        doAfterFailed(event);
                    }
                    else {
                        // On failure with several subscribers, the notice and the after-failure
                        // action wait until every subscriber's callback has finished. succeededHandler
                        // is filled, but only the event reaches the notice.
                        if (allFinished(succeededHandler, allsubscribers, event)) {
                            noticeCompensate(succeededHandler, event);
                            doAfterFailed(event);
                        }
                    }

                    break;
            }
        }
        catch (Exception e){
            logger.error("Stream-event : EventCoordinator error");
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_ReceiveCallback_Error,"Stream-event : EventCoordinator error",e);
        }
    }

    private void noticeCompensate(List<EventSubscriber> succeededHandler,EventCallback event) throws Exception{
        rollbackOtherActions(event.getEventId(),event);
    }

    /**
     * The channel is the event id plus "_Notice", for example "E1_Notice" for event "E1", and the
     * whole callback is the message.
     */
    private void rollbackOtherActions(String eventId,EventCallback event) throws Exception {
        if (producerService==null){
            producerService = SpringBeanUtils.getBean(MessageProducerService.class);
        }
        String channel=eventId+"_Notice";
        producerService.sendMessage(channel,event);
    }

    /**
     * The BizEvent comes directly from the RPC center, not from the cached lookup in
     * EventStreamManager. When requireCallback is false nothing runs, and a missing after-success
     * action only produces a warning.
     */
    private void doAfterAllSucceeded(EventCallback event){
        try {
            BizEvent bizEvent = getBizEvent(event.getEventId());
            if (!bizEvent.getRequireCallback()){
                return;
            }
            ClazzEventAction action = bizEvent.getAfterSuccess();
            if (action != null) {
                handle(action,event);
            } else {
                logger.warn("Stream-event : Compensation information after success is not obtained");
            }
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_ReceiveCallback_Error,"doAfterAllSucceeded",e);
        }

    }

    /**
     * Mirrors doAfterAllSucceeded but runs the event's after-failure action.
     */
    private void doAfterFailed(EventCallback event){
        try {
            BizEvent bizEvent = getBizEvent(event.getEventId());
            if (!bizEvent.getRequireCallback()){
                return;
            }
            ClazzEventAction action = bizEvent.getAfterFailed();
            if (action != null) {
                handle(action,event);
            } else {
                logger.warn("Stream-event : Failure compensation information not obtained");
            }
        }
        catch (Exception e){
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_ReceiveCallback_Error,"doAfterFailed",e);
        }
    }

    private void handle(ClazzEventAction clazzEventAction, Object body) throws Exception {

        // The callback object itself is the body handed to the action.
        EventActionUtil.handle(clazzEventAction,body);
    }

    /**
     * Returns true when every subscriber's logged callback is Success or Failure. Subscribers with no
     * log entry count as unfinished. Successful subscribers are added to succeededHandler as a side
     * effect.
     */
    private boolean allFinished(List<EventSubscriber> succeededHandler,List<EventSubscriber> allsubscribers,EventCallback event) throws Exception {
        // For example, with subscribers A, B and C, and logs A Success and B Failure, C maps to
        // null and counts as unfinished, so the result is false. A later Success log for C makes
        // the result true.
        Map<EventSubscriber, EventHandlerState> eventHandlerMap=getEventHanlers(allsubscribers,event);
        int unfinishedCount=0;//未完成计数
        for (Map.Entry<EventSubscriber, EventHandlerState> entry:
                eventHandlerMap.entrySet()){
            EventHandlerState handlerState=entry.getValue();
            if (handlerState==EventHandlerState.Success) {
                EventSubscriber handler = entry.getKey();
                succeededHandler.add(handler);
            }
            if (handlerState!=EventHandlerState.Success && handlerState!=EventHandlerState.Failure){
                unfinishedCount++;
            }
        }
        if (unfinishedCount==0) {
            return true;
        }else {
            return false;
        }
    }

    private Map<EventSubscriber, EventHandlerState> getEventHanlers(List<EventSubscriber> allsubscribers,EventCallback event) throws Exception {
        Map<EventSubscriber, EventHandlerState> eventHandlerMap = new HashMap<EventSubscriber, EventHandlerState>();
        // Pre-seeding every subscriber with null means a subscriber without logs fails both state
        // comparisons in allFinished.
        allsubscribers.forEach(subscriber -> eventHandlerMap.put(subscriber, null));
        List<EventCallbackLog> eventCallbackLogList=getLogs(event);
        // Each callback adds a new log row, so one subscriber can have several rows, such as Doing
        // and then Success. The row iterated last from getLogs sets that subscriber's state.
        for (EventCallbackLog callBack:eventCallbackLogList) {
            // Logs are matched to subscribers by comparing the subscriber id with the log's
            // subscriber id.
            EventSubscriber subscriber = allsubscribers.stream().filter(sub -> sub.getId().equals(callBack.getSubscriberId())).findAny().orElse(null);
            eventHandlerMap.put(subscriber,callBack.getStatus());
        }

        return eventHandlerMap;
    }

    //更新回调状态执行日志
    private void updateCallbackLog(EventCallback event) throws Exception{
        // Every callback gets a new row with a random UUID, so repeated callbacks add rows rather
        // than update one. The creator and modifier are the current context user, and both
        // timestamps are set to the current time.
        EventCallbackLogManager manager = new EventCallbackLogManager();
        EventCallbackLog eventCallbackLog=new EventCallbackLog();
        eventCallbackLog.setId(UUID.randomUUID().toString());
        eventCallbackLog.setSubscriberId(event.getSubscriberId());
        eventCallbackLog.setAggregateRootId(event.getAggregateId());
        eventCallbackLog.setEventId(event.getEventId());
        eventCallbackLog.setStatus(event.getHandlerState());
        eventCallbackLog.setCreator(CAFContext.current.getUserId());
        eventCallbackLog.setCreatedTime(new Date());
        eventCallbackLog.setLastModifier(CAFContext.current.getUserId());
        eventCallbackLog.setLastModifiedTime(new Date());
        manager.create(eventCallbackLog);
    }

    //查询回调状态执行日志
    private List<EventCallbackLog> getLogs(EventCallback event) throws Exception{
        EventCallbackLogManager manager = new EventCallbackLogManager();
        // Logs of every subscriber of the callback's event and aggregate.
        return manager.getLogs(event.getEventId(),event.getAggregateId(),null);
    }

    private List<EventSubscriber> getAllEventSubscribers(String eventId) throws Exception{
        RpcEventStreamCenter rpcEventStreamCenter = SpringBeanUtils.getBean(RpcEventStreamCenter.class);
        return rpcEventStreamCenter.getEventSubscriberByEventId(eventId);
    }

    private BizEvent getBizEvent(String eventId) throws Exception{
        RpcEventStreamCenter rpcEventStreamCenter = SpringBeanUtils.getBean(RpcEventStreamCenter.class);
        return rpcEventStreamCenter.getBizEvent(eventId);
    }

}
