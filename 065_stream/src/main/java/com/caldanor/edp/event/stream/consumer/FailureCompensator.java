/*
 * Runs a subscriber's failure callback for an event. The message body is read as an EventCallback,
 * and the subscriber is fetched by id from the event stream center through the RPC client. The
 * class and method stored on that subscriber are then invoked with the callback object.
 */
package com.caldanor.edp.event.stream.consumer;

import com.caldanor.edp.event.stream.callback.EventCallback;
import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.center.api.entity.ClazzEventAction;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.center.client.RpcEventStreamCenterController;
import com.caldanor.edp.stream.common.utils.ClazzUtil;
import com.caldanor.edp.stream.consumer.dynamic.StreamMessage;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 失败补偿操作真正执行类
 */
public class FailureCompensator{
    private static final Logger logger = LoggerFactory.getLogger(FailureCompensator.class);

    @Autowired
    private MessageProducerService producerService;

    public void compensate(StreamMessage message) {

        logger.info("Stream-event : compensating.");

        RpcEventStreamCenter rpcEventStreamCenter = new RpcEventStreamCenterController();


        try {
            // If the body is not an EventCallback, or the lookup or the callback throws, the catch
            // below rethrows it as a RuntimeException wrapping the cause.
            EventCallback callback = (EventCallback) message.getMessageBody();
            String subscriberId = callback.getSubscriberId();
            EventSubscriber subscriber = rpcEventStreamCenter.getEventSubscriberById(subscriberId);
            ClazzEventAction clazzEventAction = subscriber.getActionCallbackInfo();
            // A subscriber with no callback info only logs an error. The method then returns
            // normally and still logs that compensation finished.
            if(clazzEventAction != null){
                handle(clazzEventAction, callback);
            }else{
                logger.error("Stream-event : FailureCompensator : getActionCallbackInfo error ");
            }
        } catch (Exception e) {
            logger.error("Stream-event : failed to compensate!");
            throw new RuntimeException(String.format("Failed to compensate"), e);
        }

        logger.info("Stream-event : compensation finished.");
    }

    /**
     * 补偿逻辑执行
     *
     * @param clazzEventAction 回调方法信息
     * @param body             回调参数
     */
    private void handle(ClazzEventAction clazzEventAction, Object body) throws Exception {
        logger.info("Stream-event : Compensation logic execution");
        // The target is resolved from the class full name and method name stored on the
        // subscriber, and it receives the whole EventCallback as its only argument.
        ClazzUtil.invokeMethod(clazzEventAction.getClazzFullName(), clazzEventAction.getActionMethod(), new Object[]{body});
        logger.info("Stream-event : Compensation logic execution completed");
    }
}
