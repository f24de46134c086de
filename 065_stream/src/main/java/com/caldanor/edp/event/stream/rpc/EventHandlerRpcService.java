/*
 * Declares the RPC contract for event handling under the service bundle named in the annotation.
 * It covers running one event for the subscriber carried in its context, publishing an event from
 * its id and body, re-running publication or consumption from stored log records, and registering
 * a message channel subscription.
 */
package com.caldanor.edp.event.stream.rpc;

import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.stream.center.api.MessageChannel;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;

import java.util.List;

@GspServiceBundle(applicationName = "sys", serviceUnitName = "eb", serviceName = "EventHandler_service")
public abstract interface EventHandlerRpcService {

    //处理事件
    Object handleEvent(CommonEvent event);

    /**
     * 发布事件
     * @param eventId  事件ID
     * @param eventBody 事件体
     */
    void publishEvent(String eventId, String eventBody);


    void manualPublishEvent(EventLog eventLog);

    void manualHandleAction(EventHandleLog eventHandleLog);

    String manualHandleSubscriber(List<EventHandleLog> eventHandleLogs);

    void subscribe(MessageChannel messageChannel);

}
