/*
 * Receives a stream message and reads its body as a CommonEvent. It then settles the subscriber
 * id, writes it into the event context as actionId, and passes the event to a new
 * EventHandlerActuator. Any failure along the way is rethrown as an EventStreamRuntimeException
 * with the handler error code; on success the method returns true.
 */
package com.caldanor.edp.event.stream.consumer;

import com.caldanor.edp.event.stream.consumer.handle.EventHandlerActuator;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.consumer.dynamic.StreamMessage;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 事件接收监听类
 */
public class EventHandler{
    private static final Logger logger = LoggerFactory.getLogger(EventHandler.class);

    public boolean handleEvent(StreamMessage message) {
        logger.info("Stream-event：Enter the event consumer");
        try {
            // A null message or a null body throws here, and the outer catch below wraps the
            // exception.
            if (message == null || message.getMessageBody() == null) {
                // 抛出异常
                throw new RuntimeException("The message obtained by the consumer is empty");
            }

            CommonEvent event = null;

            // A body that is not a CommonEvent fails the cast and is reported as a data conversion
            // error that names the consumer id.
            try {
                event = (CommonEvent) message.getMessageBody();
                if (event == null) {
                    logger.error("The event obtained by the consumer is empty");
                    Exception exception = new RuntimeException("The event obtained by the consumer is empty");
                    throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerEventNull_Error, new String[]{}, exception, ExceptionLevel.Error,true);
                }
            } catch (Exception e){
                String msg = String.format("Consumer %s data conversion exception", message.getConsumerId());
                logger.error(msg);
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandler_Error,msg,new Exception(msg, e));
            }
            logger.info("Stream-event : handling event '{}'.", event.getEventId());

            // 取消费者ID做actionId
            String subscriberId = message.getConsumerId();
            // The consumer id doubles as the action id. A null or empty id stops handling before
            // the actuator runs.
            if (subscriberId == null || subscriberId.isEmpty()) {
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_SubscriberIdNull_Error, new String[]{}, new Exception("Consumer ID is empty"), ExceptionLevel.Error,true);
            }
            String serviceUnit = message.getServiceUnit();

            if (event.getContext() != null) {
                Map<String, Object> map = event.getContext();
                // 维度订阅特殊处理：使用上下文中的psubId作为订阅id
                if (map.containsKey("isDimension")) {
                    subscriberId = map.get("psubId").toString();
                }
                event.getContext().put("actionId", subscriberId);
                event.getContext().put("serviceUnit", serviceUnit);
            } else {
                // Without a context, the new map holds only actionId; serviceUnit is not set on
                // this path.
                Map<String, Object> map = new HashMap<>();
                map.put("actionId", subscriberId);
                event.setContext(map);
            }

            //执行器执行订阅
            EventHandlerActuator eventHandlerActuator = new EventHandlerActuator();
            // The actuator receives the subscriber id after any dimension replacement, not always
            // the raw consumer id.
            eventHandlerActuator.actuator(event, subscriberId);

            return true;
        }catch(Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandler_Error,"logic of the consumer end is executed error",e);
        }
    }

}
