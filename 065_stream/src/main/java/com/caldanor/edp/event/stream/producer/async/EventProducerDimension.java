package com.caldanor.edp.event.stream.producer.async;

import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.manager.EventStreamManager;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Publishes an event routed by a dimension map. It resolves the routed event id from the event
 * center, wraps the body in a new CommonEvent under that id and hands it to
 * EventProducerAsyncCall. The BizEvent and the subscriber list come from the original eventId,
 * while the message is sent under the routed id. Logging, the deferral until after commit, and the
 * send with retries all happen in EventProducerAsyncCall.process through afterTransactionCommit.
 */
public class EventProducerDimension {
    private static final Logger logger = LoggerFactory
            .getLogger(EventProducerDimension.class);

    //发布多维路由事件
    public void dimensionProcess(String eventId, String eventBody, HashMap<String, String> dimensions){
        BizEvent bizEvent=null;
        String logId=UUID.randomUUID().toString();
        OffsetDateTime beginTime = CAFContext.current.getCurrentDateTime();
        EventProducerAsyncCall eventProducerAsyncCall=new EventProducerAsyncCall();
        try {
            logger.info("Stream-event : Multidimensional routing event sending");
            // These checks reject only null. An empty eventId, body or dimensions map passes
            // through to the lookups.
            if(eventId==null){
                Exception e=new RuntimeException("eventId is null");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_CommonEventIDNull_Error,new String[0],e,ExceptionLevel.Error, true);
            }
            if(eventBody==null){
                Exception e=new RuntimeException("eventBody is null");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_CommonEventBodyNull_Error,new String[0],e,ExceptionLevel.Error, true);
            }
            if(dimensions==null){
                Exception e=new RuntimeException("dimensions is null");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_Dimensions_Error,new String[0],e,ExceptionLevel.Error, true);
            }

            RpcEventStreamCenter center = SpringBeanUtils.getBean(RpcEventStreamCenter.class);
            EventStreamManager eventStreamManager=SpringBeanUtils.getBean(EventStreamManager.class);
            bizEvent = eventStreamManager.getBizEvent(eventId);
            if(bizEvent==null){
                Exception e=new RuntimeException(String.format("The event was not obtained based on the eventId %s",eventId));
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_BizEventNull_Error,new String[0],e,ExceptionLevel.Error, true);
            }
            // The routed id is required. A null or empty answer from the center stops the publish
            // before any log entry is written.
            String dimEventId=center.getDimensionEventId(eventId,dimensions);
            if(dimEventId==null || dimEventId.isEmpty()){
                Exception e=new RuntimeException("dimEventId is null");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RoutingKey_Error,new String[0],e,ExceptionLevel.Error, true);
            }
            CommonEvent commonEvent=new CommonEvent();
            commonEvent.setEventId(dimEventId);
            commonEvent.setEventBody(eventBody);
            // The context holds the keys that EventProducerAsyncCall.process reads, bizEvent and
            // eventLogId, plus an isDimension flag.
            Map<String, Object> map = new HashMap<>();
            map.put("bizEvent", bizEvent);
            map.put("eventLogId", logId);
            map.put("isDimension", true);
            commonEvent.setContext(map);
            //得到订阅该事件的订阅者
            List<EventSubscriber> list =center.getEventSubscriberByEventId(eventId);
            if (list == null || list.size()<=0) {
                logger.warn(String.format("Stream-event : Event %s is not subscribed",bizEvent.getId()));
                //将事件发送状态记录到事件表
                eventProducerAsyncCall.recordEventlog(EventState.NoSubscribed,commonEvent, beginTime, null,bizEvent,0,true);
                return;
            }
            // Only the first subscriber's id is put in the context as psubId. Any others are not
            // recorded here.
            String subId=list.get(0).getId();
            map.put("psubId", subId);
            commonEvent.setContext(map);

            // Preparing with isConfigCenter false, matching the order used by
            // EventProducerAsyncCall.publish before it sends.
            eventProducerAsyncCall.recordEventlog(EventState.Preparing,commonEvent, beginTime, null,bizEvent,0,false);

            eventProducerAsyncCall.afterTransactionCommit(commonEvent,beginTime);

        } catch (Exception e) {
            // Every error, including the validation errors above, reaches the caller wrapped as a
            // dimensionProcess error.
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_DimensionProcess_Error, "dimensionProcess error", e);
        }
    }
}
