/*
 * Exposes the event-stream center's operations as a Spring REST controller and as an
 * implementation of RpcEventStreamCenter, and forwards each call as a remote procedure call. Every
 * method follows the same path: it packs its arguments into an ordered map, fetches an RpcClient
 * bean from the Spring context, calls a remote method by its fully qualified name, and converts
 * the reply where needed. Registry queries and updates go to the fixed service unit in
 * SERVICEUNIT, while event handling, publishing and subscription calls go to a service unit
 * supplied by the caller. Any failure, local or remote, reaches the caller as an
 * EventStreamRuntimeException carrying the code Event_RpcEventStreamCenter_Error and the original
 * exception as its cause. The two unregister methods near the end also unbind producers or cancel
 * local subscriptions through SubscribeService and MessageProducerService, so the order of their
 * steps matters.
 */
package com.caldanor.edp.event.stream.center.client;

import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.center.api.entity.ActionType;
import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventParamConfig;
import com.caldanor.edp.event.stream.center.api.entity.EventPubSub;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.center.api.entity.LogDetails;
import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import com.caldanor.edp.stream.consumer.dynamic.SubscribeService;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;

import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.configdata.api.entities.ConfigDataRow;
import io.iec.edp.caf.rpc.api.service.RpcClient;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RpcEventStreamCenterController implements RpcEventStreamCenter {
    /**
     * Service unit that receives every call aimed at BizEventRpcService; methods aimed at
     * EventHandlerRpcService take their service unit from the caller or from the message channel
     * instead.
     */
    private static final String SERVICEUNIT = "eb";
    /**
     * Asks the registry for the events of one service unit, and receives them as a JSON string
     * that is turned into a list of BizEvent here.
     */
    @Override
    @RequestMapping(value = "/getBizEventsByServiceUnit", method = RequestMethod.GET)
    public List<BizEvent> getBizEventsByServiceUnit(String serviceUnit) {
        try {
            // The map carries the named arguments of the remote call, and each key mirrors this
            // method's own parameter name; a LinkedHashMap keeps the insertion order, which
            // matters in methods that pass two or three arguments.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("serviceUnit", serviceUnit);
            RpcClient client = getRpcClient();
            // The reply is requested as a String instead of a typed list, so element conversion
            // happens in the next step rather than inside the RPC client.
            String bizEvents= client.invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.getBizEventsByServiceUnit", SERVICEUNIT, map,null);
            // The element class is passed separately because List.class alone carries no element
            // type; without it the entries would not be built as BizEvent objects. The cast is
            // unchecked.
            return (List<BizEvent>) JSONSerializer.deserialize(bizEvents, List.class, new Class[]{BizEvent.class});
        } catch (Exception e) {
            // The wrapper takes no message arguments, so the error code together with the cause is
            // all the caller receives.
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error, new String[]{}, e);
        }
    }

    /**
     * Returns one subscriber, which the RPC client converts straight into EventSubscriber without
     * a JSON string step.
     */
    @Override
    @RequestMapping(value = "/getEventSubscriberById", method = RequestMethod.GET)
    public EventSubscriber getEventSubscriberById(String subscriberId) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("subscriberId", subscriberId);
            // Looks up the client inline instead of calling getRpcClient, and a missing bean
            // raises a checked Exception that the catch block below wraps like any other failure.
            RpcClient client = SpringBeanUtils.getBean(RpcClient.class);
            if (null == client) {
                throw new Exception(
                        "no bean named RpcClient");
            }
            return client.invoke(EventSubscriber.class,"com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.getEventSubscriberById",SERVICEUNIT, map,null);

        } catch (Exception e) {
            // Unlike the other methods, an extra exception naming this operation is placed between
            // the wrapper and the real cause, so the stack trace shows which call failed.
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, new Exception("Event RPCClient: getEventSubscriberById error", e));
        }
    }

    /**
     * Lists the subscribers registered for one event, using the same JSON string and element class
     * conversion as getBizEventsByServiceUnit; unregisterEventAndActions calls it before it
     * removes anything.
     */
    @Override
    @RequestMapping(value = "/getEventSubscriberByEventType", method = RequestMethod.GET)
    public List<EventSubscriber> getEventSubscriberByEventId(String eventId) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            RpcClient client = SpringBeanUtils.getBean(RpcClient.class);
            if (null == client) {
                throw new Exception(
                        "no bean named RpcClient");
            }
            String subscribers = client.invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.getEventSubscriberByEventId",SERVICEUNIT,map,null);
            return (List<EventSubscriber>) JSONSerializer.deserialize(subscribers, List.class,new Class[]{EventSubscriber.class});
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Fetches one event as a JSON string and converts it into BizEvent; unregisterEventAndActions
     * checks the result for null before it unbinds producers.
     */
    @Override
    @RequestMapping(value = "/getBizEvent", method = RequestMethod.GET)
    public BizEvent getBizEvent(String eventId) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            // No null check is needed here because getRpcClient already throws when the bean is
            // missing.
            String biz = getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.getBizEvent", SERVICEUNIT,map,null);
            return JSONSerializer.deserialize(biz, BizEvent.class);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Sends the whole list of message channels in one remote call and returns the remote String
     * reply unchanged.
     */
    @Override
    @RequestMapping(value = "/saveMessageChannel", method = RequestMethod.GET)
    public String saveMessageChannel(@RequestBody List<MessageChannel> messageChannelList) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("messageChannelList", messageChannelList);
            RpcClient client = SpringBeanUtils.getBean(RpcClient.class);
            if (null == client) {
                throw new Exception(
                        "no bean named RpcClient");
            }
            return client.invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.saveMessageChannel",SERVICEUNIT,map,null);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Lists the publish/subscribe links of one event, again converted from a JSON string with
     * EventPubSub as the element class.
     */
    @Override
    @RequestMapping(value = "/getEventPubSubByEventId", method = RequestMethod.GET)
    public List<EventPubSub> getEventPubSubByEventId(String eventId) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            String eventPubSubs= getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.getEventPubSubByEventId",SERVICEUNIT,map,null);
            return (List<EventPubSub>) JSONSerializer.deserialize(eventPubSubs, List.class,new Class[]{EventPubSub.class});
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Forwards an event to the event handler service of the service unit named by the caller, not
     * to SERVICEUNIT, and passes the remote reply back untyped as Object.
     */
    @Override
    @RequestMapping(value = "/handleEvent", method = RequestMethod.POST)
    public Object handleEvent(@RequestBody Object event, String serviceUnit) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("event", event);
            // The target here is EventHandlerRpcService, which lives on the chosen service unit; a
            // null or unknown serviceUnit surfaces as a failure of this invoke, which the catch
            // block wraps.
            return getRpcClient().invoke(Object.class, "com.caldanor.edp.event.stream.rpc.EventHandlerRpcService.handleEvent", serviceUnit, map,null);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }


    /**
     * Sends two lists, states and serviceUnits, in that order and gets back the matching event ids
     * as a JSON string array.
     */
    @Override
    public List<String> getEventIdsByStates(List<EventState> states,List<String> serviceUnits) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("states", states);
            map.put("serviceUnits", serviceUnits);
            String ids= getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.getEventIdsByStates",SERVICEUNIT, map,null);
            return (List<String>) JSONSerializer.deserialize(ids, List.class,new Class[]{String.class});
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Registers one event definition on the registry; the void reply type means nothing is read
     * back, so success is signalled only by the absence of an exception.
     */
    @Override
    public void registerEvent(BizEvent event) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("event", event);
            // The explicit return is only reached when the remote call did not throw.
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.registerEvent",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Removes an event by id through the registry; local producers and subscriptions are left
     * untouched, unlike in unregisterEventAndActions.
     */
    @Override
    public void unregisterEvent(String eventId) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.unregisterEvent",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Registers one subscriber (action) on the registry without starting any local subscription.
     */
    @Override
    public void registerAction(EventSubscriber subscriber) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("subscriber", subscriber);
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.registerAction",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Removes a subscriber by id on the registry only; unregisterSpecifiedAction is the variant
     * that also cancels the local subscription.
     */
    @Override
    public void unregisterAction(String subscriberId) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("subscriberId", subscriberId);
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.unregisterAction",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Registers a publish/subscribe link on the registry.
     */
    @Override
    public void registerEventPubSub(EventPubSub pubSub) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("pubSub", pubSub);
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.registerEventPubSub",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Removes a publish/subscribe link by its id on the registry.
     */
    @Override
    public void unregisterEventPubSub(String pubSubId) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("pubSubId", pubSubId);
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.unregisterEventPubSub",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Ships an event log record to the registry; the remote reply is requested as a String but
     * discarded.
     */
    @Override
    @RequestMapping(value = "/synchronizationLog", method = RequestMethod.POST)
    public void synchronizationLog(@RequestBody EventLog logs) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("logs", logs);
            // The String reply type is unused, since the method returns nothing; only a thrown
            // exception tells the caller about failure.
            getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.synchronizationLog",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Ships a detail log record to the registry in the same fire-and-check way as
     * synchronizationLog.
     */
    @Override
    @RequestMapping(value = "/synchronizeDetailLog", method = RequestMethod.POST)
    public void synchronizeDetailLog(@RequestBody LogDetails logs) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("logs", logs);
            getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.synchronizeDetailLog",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Ships an event handler log record to the registry; as with the other log methods, the reply
     * is ignored.
     */
    @Override
    @RequestMapping(value = "/synchronizationEventHandlerLog", method = RequestMethod.POST)
    public void synchronizationEventHandlerLog(@RequestBody EventHandleLog logs) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("logs", logs);
            getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.synchronizationEventHandlerLog",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Asks the event handler service on the caller's service unit to publish an event, passing the
     * id and the already serialised body as two separate arguments.
     */
    @Override
    public void publishEvent(String eventId, String eventBody ,String serviceUnit)
            throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            map.put("eventBody", eventBody);
            // Routed by the serviceUnit argument, so the event is published by that unit and not
            // by the registry unit in SERVICEUNIT.
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.rpc.EventHandlerRpcService.publishEvent",serviceUnit,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }
    /**
     * Replays a logged event by sending the whole EventLog to the handler service on the given
     * service unit; this method declares no checked exception and fails only through
     * EventStreamRuntimeException.
     */
    @Override
    public void manualPublishEvent(EventLog eventLog,String serviceUnit) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventLog", eventLog);
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.rpc.EventHandlerRpcService.manualPublishEvent",serviceUnit,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Re-runs one handling step from its handle log on the given service unit.
     */
    @Override
    public void manualHandleAction(EventHandleLog eventHandleLog,String serviceUnit) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventHandleLog", eventHandleLog);
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.rpc.EventHandlerRpcService.manualHandleAction",serviceUnit,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Re-runs several handle logs in a single remote call on the given service unit; an empty list
     * is still sent, and the remote side decides what to do with it.
     */
    @Override
    public void manualHandleSubscriber(List<EventHandleLog> eventHandleLogs,String serviceUnit) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventHandleLogs", eventHandleLogs);
            // The String reply type is only there to complete the call; the value is dropped.
            getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.rpc.EventHandlerRpcService.manualHandleSubscriber",serviceUnit,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Returns the logs of one event filtered by a list of states; here the RPC client builds the
     * typed list itself, so no JSON string step is involved.
     */
    @Override
    public List<EventLog> getEventLogByEventIdAndState(String eventId,List<EventState> states)
            throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            map.put("states", states);
            // The Type object carries List as the raw type and EventLog as its element type,
            // telling the client how to build each entry of the reply.
            io.iec.edp.caf.rpc.api.support.Type<List> type = new io.iec.edp.caf.rpc.api.support.Type<List> (List.class,new java.lang.reflect.Type[]{EventLog.class});
            return (List<EventLog>) getRpcClient().invoke(type, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.getEventLogByEventIdAndState",SERVICEUNIT,map,null);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Asks the registry whether a manual event exists for the given log id and event id, sending
     * the two ids in that order.
     */
    @Override
    @RequestMapping(value = "/isExistManualEvent", method = RequestMethod.GET)
    public boolean isExistManualEvent(String logId,String eventId) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("logId", logId);
            map.put("eventId", eventId);
            // The reply is unboxed to a primitive boolean; if the remote side returns null, the
            // unboxing throws NullPointerException, which the catch block wraps like any other
            // failure.
            return (boolean)getRpcClient().invoke(boolean.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.isExistManualEvent",SERVICEUNIT,map,null);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Asks the registry whether an event has any publish/subscribe link; the reply is unboxed in
     * the same way as in isExistManualEvent.
     */
    @Override
    @RequestMapping(value = "/isExistPubSub", method = RequestMethod.GET)
    public boolean isExistPubSub(String eventId) {
        try {

            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            return (boolean)getRpcClient().invoke(boolean.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.isExistPubSub",SERVICEUNIT,map,null);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Asks the event handler service to subscribe to a message channel, choosing the target
     * service unit from the channel itself.
     */
    @Override
    @RequestMapping(value = "/subscribe", method = RequestMethod.GET)
    public void subscribe(@RequestBody MessageChannel messageChannel) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("messageChannel", messageChannel);
            // The service unit comes from messageChannel.getServiceUnit(), so a null channel fails
            // at this line with a NullPointerException, and that exception is wrapped as well.
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.rpc.EventHandlerRpcService.subscribe",messageChannel.getServiceUnit(),map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Sends an event id and a map of dimension values, and gets back the id of the matching
     * dimension-specific event as a plain String.
     */
    @Override
    public String getDimensionEventId(String eventId,HashMap<String,String> dimensionValue) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            map.put("dimensionValue", dimensionValue);
            return getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.getDimensionEventId",SERVICEUNIT, map,null);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Fetches configuration rows for several events at once, building a typed list through a Type
     * descriptor as in getEventLogByEventIdAndState.
     */
    @Override
    public java.util.List<ConfigDataRow> getEBSConfigDatasByEventIds(java.util.List<String> eventIds) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventIds", eventIds);
            // ConfigDataRow is given as the element type so the client builds each entry as a
            // ConfigDataRow.
            io.iec.edp.caf.rpc.api.support.Type<List> type = new io.iec.edp.caf.rpc.api.support.Type<List> (List.class,new java.lang.reflect.Type[]{ConfigDataRow.class});
            return getRpcClient().invoke(type, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.getEBSConfigDatasByEventIds",SERVICEUNIT, map,null);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Looks up one global event parameter configuration by id, converted directly into
     * EventParamConfig by the client.
     */
    @Override
    public EventParamConfig findEventGlobalConfigById(String id) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("id", id);
            return getRpcClient().invoke(EventParamConfig.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.findEventGlobalConfigById",SERVICEUNIT, map,null);
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Registers an event and its subscribers in a single remote call, so the registry receives
     * both together rather than through separate registerEvent and registerAction calls.
     */
    @Override
    @RequestMapping(value = "/registerEventAndActions", method = RequestMethod.PUT)
    public void registerEventAndActions(BizEvent event, @RequestBody List<EventSubscriber> subscribers) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("event", event);
            map.put("subscribers", subscribers);
            getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.registerEventAndActions",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Registers a list of subscribers for an existing event id together with their
     * publish/subscribe links in one remote call.
     */
    @Override
    @RequestMapping(value = "/registerActionsAndEventPubSub", method = RequestMethod.PUT)
    public void registerActionsAndEventPubSub(String eventId, @RequestBody List<EventSubscriber> subscribers) {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            map.put("subscribers", subscribers);
            getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.registerActionsAndEventPubSub",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Tears down an event in two phases: local cleanup based on the current registry data, then
     * the remote unregister. The lookups run before the remote call, so they see the subscribers
     * and the event as they are registered at that moment.
     */
    @Override
    @RequestMapping(value = "/unregisterEventAndActions", method = RequestMethod.PUT)
    public void unregisterEventAndActions(String eventId) throws Exception {
        try {
            // Both lookups already throw EventStreamRuntimeException on failure; that exception is
            // caught below and wrapped a second time.
            List<EventSubscriber> eventSubscribers = getEventSubscriberByEventId(eventId);
            BizEvent bizEvent =  getBizEvent(eventId);
            // Keeps only subscribers that are not of type SYNC and are marked as subscribed. For
            // example, from one SYNC subscriber and two subscribed asynchronous ones, two remain
            // and the local cleanup below runs.
            List<EventSubscriber> subscribers = eventSubscribers.stream().filter(s -> s.getType() != ActionType.SYNC && s.getSubscribed()).collect(Collectors.toList());
            // Producers are unbound only when the event still exists and at least one
            // asynchronous, subscribed subscriber remains after the filter.
            if(bizEvent!=null&& subscribers != null && !subscribers.isEmpty()) {
                MessageProducerService messageProducerService = SpringBeanUtils.getBean(MessageProducerService.class);
                messageProducerService.unbindProducers(eventId);
            }
            // The filtered list only decides whether local unsubscribing happens at all.
            if(subscribers != null && !subscribers.isEmpty()) {
                SubscribeService subscribeService = SpringBeanUtils.getBean(SubscribeService.class);

                // The loop walks the full eventSubscribers list, not the filtered one, so once the
                // check passes every subscriber of the event gets an unsubscribe call, including
                // SYNC ones.
                for (EventSubscriber subscriber:eventSubscribers) {
                    subscribeService.unsubscribe(subscriber.getId());
                }

            }
            // The registry is updated only after the local cleanup has succeeded; if unbinding or
            // unsubscribing throws, this call is skipped and the registry keeps the event.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            getRpcClient().invoke(String.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.unregisterEventAndActions",SERVICEUNIT,map,null);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Removes one subscriber of an event on the registry and then cancels its local subscription;
     * requireDelete is passed through for the remote side to use.
     */
    @Override
    @RequestMapping(value = "/unregisterSpecifiedAction", method = RequestMethod.PUT)
    public void unregisterSpecifiedAction(String eventId, String subscriberId,boolean requireDelete) throws Exception {
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("eventId", eventId);
            map.put("subscriberId", subscriberId);
            map.put("requireDelete", requireDelete);
            // The remote call comes first, so if it fails the local subscription is left running
            // and the exception is wrapped.
            getRpcClient().invoke(void.class, "com.caldanor.edp.event.stream.center.rpc.BizEventRpcService.unregisterSpecifiedAction",SERVICEUNIT,map,null);
            // The local unsubscribe runs even when requireDelete is false, because the flag only
            // travels to the remote call.
            SubscribeService service = SpringBeanUtils.getBean(SubscribeService.class);
            service.unsubscribe(subscriberId);
            return;
        } catch (Exception e) {
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_RpcEventStreamCenter_Error,
                    new String[]{}, e);
        }
    }

    /**
     * Shared lookup used by most methods; it fetches the bean fresh on each call instead of
     * caching it in a field.
     */
    private RpcClient getRpcClient() {
        RpcClient client = SpringBeanUtils.getBean(RpcClient.class);
        // Throws an unchecked RuntimeException, so callers need no null check of their own, and
        // their catch blocks wrap it into EventStreamRuntimeException.
        if (null == client) {
            throw new RuntimeException(
                    "no bean named RpcClient");
        }
        return client;
    }
}
