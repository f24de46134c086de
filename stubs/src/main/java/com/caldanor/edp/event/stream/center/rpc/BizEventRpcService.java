// Stand-in for the event center server (service unit "eb"), which this program does not include: its BizEventRpcService,
// keeping events, subscribers (actions), their links and settings in tables gspstreamevent, gspstreamaction,
// gspstreampubsub and gspstreamparamconfig. Registering an event registers its output channel (and, when it requires
// callbacks, its "_CallBack" and "_Notice" output channels); registering an asynchronous subscriber registers its input
// channel (and its notice input channel) through ChannelRpcService. An event has one callback input channel, registered
// with the first asynchronous subscriber that needs it, so the event's callbacks are handled one at a time, in order
// (the callback handler does not depend on the subscriber). When that subscriber is unregistered with delete, the
// channel goes with it and is registered again with a remaining asynchronous subscriber, if any. A routed (dimension)
// event id is the event id followed by the dimension values in the order of their names, each after "_".
package com.caldanor.edp.event.stream.center.rpc;

import com.caldanor.edp.event.stream.center.api.entity.ActionType;
import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventParamConfig;
import com.caldanor.edp.event.stream.center.api.entity.EventPubSub;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.center.api.repository.EventHandleLogRepository;
import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.center.rpc.ChannelRpcService;

import io.iec.edp.caf.common.JSONSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class BizEventRpcService {
    @PersistenceContext
    private EntityManager entityManager;
    private final ChannelRpcService channels;
    private final EventHandleLogRepository handleLogs;

    public BizEventRpcService(ChannelRpcService channels, EventHandleLogRepository handleLogs) {
        this.channels = channels;
        this.handleLogs = handleLogs;
    }

    public String getBizEventsByServiceUnit(String serviceUnit) {
        return JSONSerializer.serialize(entityManager.createQuery(
                        "select e from BizEvent e where e.serviceUnit = :serviceUnit order by e.id", BizEvent.class)
                .setParameter("serviceUnit", serviceUnit).getResultList());
    }

    public String getBizEvent(String eventId) {
        BizEvent event = entityManager.find(BizEvent.class, eventId);
        return event == null ? null : JSONSerializer.serialize(event);
    }

    public EventSubscriber getEventSubscriberById(String subscriberId) {
        return entityManager.find(EventSubscriber.class, subscriberId);
    }

    public String getEventSubscriberByEventId(String eventId) {
        return JSONSerializer.serialize(entityManager.createQuery("select s from EventSubscriber s where s.id in"
                        + " (select p.subscriberId from EventPubSub p where p.eventId = :eventId) order by s.id", EventSubscriber.class)
                .setParameter("eventId", eventId).getResultList());
    }

    public String getEventPubSubByEventId(String eventId) {
        return JSONSerializer.serialize(pubSubs(eventId));
    }

    public boolean isExistPubSub(String eventId) {
        return !pubSubs(eventId).isEmpty();
    }

    /** Whether another handling of the event than the given one is still unfinished. */
    public boolean isExistManualEvent(String logId, String eventId) {
        return handleLogs.findManualEventCount(eventId, logId) > 0;
    }

    public String saveMessageChannel(List<MessageChannel> messageChannelList) {
        return channels.registerChannel(null, messageChannelList);
    }

    public void registerEvent(BizEvent event) {
        entityManager.merge(event);
        event.getIsolation();
        MessageChannel output = event.toOutputChannel();
        List<MessageChannel> outputs = new ArrayList<>(List.of(output));
        if (event.getRequireCallback()) {
            try {
                outputs.add(event.toCallBackOutputChannel(output));
                outputs.add(event.toNoticeOutputChannel(output));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        channels.registerChannel(null, outputs);
    }

    public void unregisterEvent(String eventId) {
        BizEvent event = entityManager.find(BizEvent.class, eventId);
        if (event != null) {
            entityManager.remove(event);
        }
        channels.deleteChannelByIdList(List.of(eventId, eventId + "_CallBack", eventId + "_Notice"));
    }

    public void registerAction(EventSubscriber subscriber) {
        entityManager.merge(subscriber);
    }

    public void unregisterAction(String subscriberId) {
        EventSubscriber subscriber = entityManager.find(EventSubscriber.class, subscriberId);
        if (subscriber != null) {
            entityManager.remove(subscriber);
        }
        channels.deleteChannelByIdList(List.of(subscriberId, subscriberId + "_CallBack", subscriberId + "_Notice"));
    }

    public void registerEventPubSub(EventPubSub pubSub) {
        entityManager.merge(pubSub);
    }

    public void unregisterEventPubSub(String pubSubId) {
        EventPubSub pubSub = entityManager.find(EventPubSub.class, pubSubId);
        if (pubSub != null) {
            entityManager.remove(pubSub);
        }
    }

    public String registerEventAndActions(BizEvent event, List<EventSubscriber> subscribers) {
        registerEvent(event);
        return registerActionsAndEventPubSub(event.getId(), subscribers);
    }

    public String registerActionsAndEventPubSub(String eventId, List<EventSubscriber> subscribers) {
        BizEvent event = entityManager.find(BizEvent.class, eventId);
        for (EventSubscriber subscriber : subscribers == null ? List.<EventSubscriber>of() : subscribers) {
            registerAction(subscriber);
            EventPubSub pubSub = new EventPubSub();
            pubSub.setId(eventId + "_" + subscriber.getId());
            pubSub.setEventId(eventId);
            pubSub.setSubscriberId(subscriber.getId());
            registerEventPubSub(pubSub);
            if (event != null && subscriber.getType() != ActionType.SYNC) {
                channels.registerChannel(null, inputChannels(event, subscriber));
            }
        }
        return "";
    }

    private List<MessageChannel> inputChannels(BizEvent event, EventSubscriber subscriber) {
        MessageChannel input = subscriber.toInputChannel(event.getId(), event.getIsolation());
        List<MessageChannel> inputs = new ArrayList<>(List.of(input));
        if (event.getRequireCallback()) {
            inputs.addAll(callbackInputChannel(event, subscriber, input));
            try {
                MessageChannel notice = (MessageChannel) input.clone();
                notice.setDestination(event.getId() + "_Notice");
                inputs.add(subscriber.toNoticeInputChannel(notice));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return inputs;
    }

    /** The event's callback input channel, built on the subscriber's input channel, when the center has none yet. */
    private List<MessageChannel> callbackInputChannel(BizEvent event, EventSubscriber subscriber, MessageChannel input) {
        if (entityManager.createQuery("select count(c) from MessageChannel c where c.direction = 'input'"
                        + " and c.destination = :destination", Long.class)
                .setParameter("destination", event.getId() + "_CallBack").getSingleResult() > 0) {
            return List.of();
        }
        try {
            MessageChannel callback = subscriber.toCallBackInputChannel(input, event.getId() + "_CallBack");
            callback.setMessageGroup(event.getId() + "_CallBack");
            return List.of(callback);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String unregisterEventAndActions(String eventId) {
        for (EventPubSub pubSub : pubSubs(eventId)) {
            unregisterSpecifiedAction(eventId, pubSub.getSubscriberId(), true);
        }
        unregisterEvent(eventId);
        return "";
    }

    public void unregisterSpecifiedAction(String eventId, String subscriberId, boolean requireDelete) {
        unregisterEventPubSub(eventId + "_" + subscriberId);
        if (requireDelete) {
            unregisterAction(subscriberId);
            BizEvent event = entityManager.find(BizEvent.class, eventId);
            if (event != null && event.getRequireCallback()) {
                pubSubs(eventId).stream().map(p -> entityManager.find(EventSubscriber.class, p.getSubscriberId()))
                        .filter(s -> s != null && s.getType() != ActionType.SYNC).findFirst()
                        .ifPresent(s -> channels.registerChannel(null,
                                callbackInputChannel(event, s, s.toInputChannel(eventId, event.getIsolation()))));
            }
        }
    }

    public String getDimensionEventId(String eventId, HashMap<String, String> dimensionValue) {
        MessageChannel output = channels.getMessageChannelById(eventId);
        if (output == null) {
            return null;
        }
        StringBuilder routed = new StringBuilder(eventId);
        new TreeMap<>(dimensionValue).values().forEach(value -> routed.append('_').append(value));
        String routedId = routed.toString();
        if (channels.getMessageChannelById(routedId) == null) {
            try {
                MessageChannel routedOutput = (MessageChannel) output.clone();
                routedOutput.setId(routedId);
                routedOutput.setDestination(routedId);
                channels.registerChannel(routedOutput, null);
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
        return routedId;
    }

    public EventParamConfig findEventGlobalConfigById(String id) {
        return entityManager.find(EventParamConfig.class, id);
    }

    private List<EventPubSub> pubSubs(String eventId) {
        return entityManager.createQuery("select p from EventPubSub p where p.eventId = :eventId order by p.id", EventPubSub.class)
                .setParameter("eventId", eventId).getResultList();
    }
}
