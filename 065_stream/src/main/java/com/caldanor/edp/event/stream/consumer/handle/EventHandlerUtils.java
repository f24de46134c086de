/*
 * Helper lookups for the consumer. They resolve the subscriber for an event and bind its service
 * unit to the current context, fetch the subscriber's action, and choose the handle-log id. Each
 * method wraps any failure in EventStreamRuntimeException, so callers see a single exception type.
 */
package com.caldanor.edp.event.stream.consumer.handle;

import com.caldanor.edp.event.stream.center.api.entity.ClazzEventAction;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.manager.EventStreamManager;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.core.context.ICAFContextService;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 事件消费工具类
 *
 */
public class EventHandlerUtils {

    private static final Logger logger = LoggerFactory.getLogger(EventHandlerUtils.class);

    /**
     * 获取订阅者实体
     * @param subscriberId 订阅者id
     * @return
     */
    public static EventSubscriber getSubscriber(String subscriberId, String serviceUnit){
        try {
            EventStreamManager eventStreamManager = new EventStreamManager();
            EventSubscriber subscriber = eventStreamManager.getEventSubscriber(subscriberId,serviceUnit);
            if(subscriber != null){
                return subscriber;
            } else {
                logger.error(String.format("Subscriber not obtained based on subscriberId %s", subscriberId));
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerUtils_Error,String.format("Subscriber not obtained based on subscriberId %s", subscriberId),new Exception(String.format("Subscriber not obtained based on subscriberId %s", subscriberId)));
            }
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerUtils_Error,"Stream-event :getSubscriber exception",e);
        }
    }

    /**
     * The service unit comes from the event context and is an empty string when absent. A wildcard
     * "*" on the subscriber is replaced by the event's unit. For example, an event carrying unit A
     * and a subscriber registered with "*" leaves the subscriber, and the current context, on A.
     */
    public static EventSubscriber getSubscriber(String subscriberId, CommonEvent event){
        try{
            EventSubscriber subscriber = null;
            //获取服务
            String serviceUnit="";
            if(event.getContext().containsKey("serviceUnit")){
                serviceUnit=event.getContext().get("serviceUnit").toString();
            }
            subscriber=getSubscriber(subscriberId,serviceUnit);
            if(event.getContext().containsKey("serviceUnit")){
                if(subscriber.getServiceUnit().equals("*")){
                    String su=event.getContext().get("serviceUnit").toString();
                    subscriber.setServiceUnit(su);
                }
            }
            //设置上下文服务
            ICAFContextService contextService = SpringBeanUtils.getBean(ICAFContextService.class);
            // This sets the current service unit that later subscriber calls run under, so it must
            // happen before the action executes.
            contextService.setCurrentSU(subscriber.getServiceUnit());
            return subscriber;
        } catch (Exception e) {
            // All failures, including the not-found case, surface under the get-subscriber error
            // code at Error level.
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_GetEventSubscriber_Error,new String[0],new Exception("Stream-event : Failed to get subscriber", e), ExceptionLevel.Error, true);
        }
    }

    /**
     * 获取消费者任务
     * @param subscriber 订阅者实体
     * @return
     */
    public static ClazzEventAction getEventAction(EventSubscriber subscriber){
        try {
            ClazzEventAction clazzEventAction = subscriber.getEventAction();
            if (clazzEventAction == null){
                logger.error("Stream-event : Get consumer logic error");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerUtils_Error,"Stream-event :getEventAction exception",new Exception("Get consumer task exception"));
            }
            return clazzEventAction;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerUtils_Error,"Stream-event :getEventAction exception",e);
        }
    }

    /**
     * 获取日志id
     * @param event
     * @return
     */
    public static String getLogId(CommonEvent event) {
        try {
            // A random UUID is the default. An "actionLogId" in the context replaces it, so
            // records from the sender and the consumer can share one id.
            String logId = UUID.randomUUID().toString();
            if (event.getContext().containsKey("actionLogId")){
                logId = event.getContext().get("actionLogId").toString();
            }
            return logId;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerUtils_Error,"Stream-event :getLogId exception",e);
        }
    }
}
