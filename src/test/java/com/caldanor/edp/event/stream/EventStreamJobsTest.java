/*
 * Runs the event stream jobs end to end inside the started application. Events and subscribers are
 * registered in the event center, published through EventProducer and consumed by the handler
 * classes nested here. Results are checked through the event, handle and callback log repositories
 * and the consumer bindings. Handlers report back through the static calls map, which record fills
 * by event id or consumer id; tests poll it with await, since consumption runs on other threads.
 * Tests that consume through channels publish StartupCompletedEvent after registering, or
 * subscribe explicitly, so bindings exist before the first publish. Each registered event id is
 * unregistered after its test.
 */
package com.caldanor.edp.event.stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.cdf.component.api.annotation.GspComponent;
import com.caldanor.edp.event.stream.callback.EventCallback;
import com.caldanor.edp.event.stream.callback.EventCallbackLog;
import com.caldanor.edp.event.stream.center.api.RpcEventStreamCenter;
import com.caldanor.edp.event.stream.center.api.entity.ActionType;
import com.caldanor.edp.event.stream.center.api.entity.BizEvent;
import com.caldanor.edp.event.stream.center.api.entity.EventHandleLog;
import com.caldanor.edp.event.stream.center.api.entity.EventHandlerState;
import com.caldanor.edp.event.stream.center.api.entity.EventLog;
import com.caldanor.edp.event.stream.center.api.entity.EventState;
import com.caldanor.edp.event.stream.center.api.entity.EventSubscriber;
import com.caldanor.edp.event.stream.center.api.repository.EventHandleLogRepository;
import com.caldanor.edp.event.stream.center.api.repository.EventLogRepository;
import com.caldanor.edp.event.stream.center.api.repository.LogDetailsRepository;
import com.caldanor.edp.event.stream.consumer.EventSubscribeService;
import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.event.stream.producer.EventCoordinator;
import com.caldanor.edp.event.stream.producer.EventProducer;
import com.caldanor.edp.event.stream.repository.EventCallbackRepository;
import com.caldanor.edp.stream.common.entity.ErrorHandleMode;
import com.caldanor.edp.stream.common.entity.StreamMessageHandler;
import com.caldanor.edp.stream.common.utils.AssemblyCallee;
import com.caldanor.edp.stream.common.utils.CommonUtil;
import com.caldanor.edp.stream.config.StreamBindingService;
import com.caldanor.edp.stream.consumer.dynamic.SubscribeService;

import io.iec.edp.caf.boot.event.startup.StartupCompletedEvent;
import com.caldanor.edp.event.stream.center.api.entity.CommonEventLog;
import com.caldanor.edp.event.stream.manager.EventLocalLogCleanManager;
import com.caldanor.edp.stream.center.api.MessageChannel;
import com.caldanor.edp.stream.center.api.RpcChannel;
import com.caldanor.edp.stream.consumer.dynamic.StreamMessage;
import com.caldanor.edp.stream.producer.dynamic.MessageProducerService;
import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.rpc.api.service.RpcClient;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/**
 * The event jobs against the running RabbitMQ and the event center stand-in, in service unit "Orders". The context
 * stays cached with the others, so it keeps few database connections.
 */
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"caf.service-units[0].name=Orders", "caf.context.service-unit=Orders",
                "spring.datasource.hikari.maximum-pool-size=3"})
@Import(EventStreamJobsTest.Actions.class)
class EventStreamJobsTest {
    /** What the actions received, by event id and action. */
    static final Map<String, List<String>> calls = new ConcurrentHashMap<>();

    // One-shot gate for handleWhenOpened: it starts closed, opens once, and then stays open for
    // any later test in the same JVM.
    static final CountDownLatch opened = new CountDownLatch(1);

    // The concurrent map and copy-on-write lists let consumer threads append while the test thread
    // reads and filters the same list.
    static void record(String eventId, String what) {
        calls.computeIfAbsent(eventId, id -> new CopyOnWriteArrayList<>()).add(what);
    }

    /** Actions named by class: a new instance handles each event. */
    public static class OrderActions {
        public void handle(CommonEvent event) {
            record(event.getEventId(), "handled " + event.getEventBody());
        }

        /** Handles the event once the test opens the latch {@code opened}. */
        public void handleWhenOpened(CommonEvent event) throws InterruptedException {
            // Waits at most 30 seconds; if the latch never opens, the event is handled anyway once
            // the wait times out.
            opened.await(30, TimeUnit.SECONDS);
            handle(event);
        }

        public void refuse(CommonEvent event) {
            // Recorded before throwing, so every try shows up in calls, e.g. three refused entries
            // for a first try and two retries.
            record(event.getEventId(), "refused");
            throw new IllegalStateException("refused");
        }

        /** Fails on the first try of each event. */
        public void failFirst(CommonEvent event) {
            record(event.getEventId(), "tried");
            // The size is 1 only right after this event's first record, so the first try throws
            // and every later try, seeing 2 or more entries, returns normally.
            if (callsOf(event.getEventId()).size() == 1) {
                throw new IllegalStateException("first try fails");
            }
        }

        public void compensate(CommonEvent event) {
            record(event.getEventId(), "compensated");
        }

        /**
         * Takes the EventCallback instead of the event and records under the callback's event id,
         * so tests count "all succeeded" per event.
         */
        public void afterSuccess(EventCallback callback) {
            record(callback.getEventId(), "all succeeded");
        }
    }

    // Spring bean named orderBean by the Actions configuration; handlers built with
    // beanCalleeHandler("orderBean", ...) reach it.
    public static class OrderBean {
        public void handle(CommonEvent event) {
            record(event.getEventId(), "bean");
        }

        public void read(StreamMessage message) {
            // Keyed by the message's consumer id, not an event id; in the sendMessage test that is
            // the input channel's id.
            record(message.getConsumerId(), "read " + message.getMessageBody());
        }
    }

    // Registered as a bean and carrying the component id that
    // componentCalleeHandler("order-component", ...) refers to.
    @GspComponent(id = "order-component")
    public static class OrderComponent {
        public void handle(CommonEvent event) {
            record(event.getEventId(), "component");
        }
    }

    // Imported into the test context by @Import, so both action beans exist before any handler
    // looks them up.
    @TestConfiguration
    static class Actions {
        @Bean
        OrderBean orderBean() {
            return new OrderBean();
        }

        @Bean
        OrderComponent orderComponent() {
            return new OrderComponent();
        }
    }

    @Autowired
    ApplicationContext context;
    @Autowired
    RpcEventStreamCenter center;
    @Autowired
    EventProducer producer;
    @Autowired
    EventLogRepository eventLogs;
    @Autowired
    LogDetailsRepository logDetails;
    @Autowired
    EventHandleLogRepository handleLogs;
    @Autowired
    EventCallbackRepository callbackLogs;
    @Autowired
    StreamBindingService bindingService;
    @Autowired
    TestRestTemplate rest;

    // Event ids registered by the current test; the after-each step unregisters them so events do
    // not pile up in the shared center.
    private final List<String> registered = new ArrayList<>();

    @BeforeEach
    void session() {
        // Each test runs inside a session of the first tenant found for the current language.
        CommonUtil.createSession(CommonUtil.getAllTenant(CommonUtil.getLanguage()).get(0));
    }

    @AfterEach
    void unregister() throws Exception {
        for (String eventId : registered) {
            center.unregisterEventAndActions(eventId);
        }
    }

    static StreamMessageHandler action(String method) {
        // The class is named in its binary nested form with $, within the package given first.
        return StreamMessageHandler.assemblyCalleeHandler("com.caldanor.edp.event.stream", "EventStreamJobsTest$OrderActions", method);
    }

    /** Registers an event with a subscriber for each handler; an event requiring callbacks has afterSuccess as its handler. */
    BizEvent register(boolean requireCallback, StreamMessageHandler... handlers) {
        // Every call passes the same group, code, name and object text; tests tell the resulting
        // events apart by getId.
        BizEvent event = new BizEvent("sales", "orderCreated", "an order was created", "order");
        event.setRequireCallback(requireCallback);
        if (requireCallback) {
            event.setHandler(action("afterSuccess"));
        }
        // Logging is switched on so publishing writes the event logs the tests query.
        event.setIsLog(true);
        List<EventSubscriber> subscribers = new ArrayList<>();
        for (StreamMessageHandler handler : handlers) {
            // One subscriber per handler; with no handlers the event has no subscribers, as the
            // no-subscriber test needs.
            EventSubscriber subscriber = new EventSubscriber("sales", "onOrderCreated", "handles new orders", "order");
            subscriber.setHandler(handler);
            subscribers.add(subscriber);
        }
        center.registerEventAndActions(event, subscribers);
        registered.add(event.getId());
        return event;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 100 ms up to 200 times, about 20 seconds, then asserts once more so a
        // timeout fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    static List<String> callsOf(String eventId) {
        // Unseen ids give an empty immutable list instead of null.
        return calls.getOrDefault(eventId, List.of());
    }

    List<EventHandleLog> handleLogsOf(String eventId) {
        // Reads every handle log and filters by event id in memory.
        return handleLogs.findAll().stream().filter(l -> eventId.equals(l.getEventID())).toList();
    }

    @Test
    void startupBindsTheCentersInputChannelsSoSubscribersReceive() throws Exception {
        BizEvent event = register(false, action("handle"));
        String subscriberId = center.getEventSubscriberByEventId(event.getId()).get(0).getId();
        // Before the startup event the subscriber's id is not yet a consumer binding name;
        // publishing the startup event binds it.
        assertFalse(List.of(bindingService.getConsumerBindingNames()).contains(subscriberId));

        context.publishEvent(new StartupCompletedEvent(context));
        assertTrue(List.of(bindingService.getConsumerBindingNames()).contains(subscriberId));

        // The third argument follows the event's callback setting: false here, true for events
        // registered with requireCallback.
        producer.publish(new CommonEvent("order 1", event.getId(), false));
        await(() -> callsOf(event.getId()).contains("handled order 1"));
    }

    @Test
    void publishLogsTheEventAndSendsItAfterCommit() throws Exception {
        BizEvent event = register(false, action("handle"));
        context.publishEvent(new StartupCompletedEvent(context));

        producer.publish(new CommonEvent("order 2", event.getId(), false));

        await(() -> callsOf(event.getId()).contains("handled order 2"));
        EventLog log = eventLogs.findByEventIdAndStateIn(event.getId(), List.of(EventState.Published)).get(0);
        // One send so far gives a retry count of 1 on the published log.
        assertEquals(1, log.getRetryTimes());
        assertEquals("order 2", log.getEventContent());
        // A log detail of that event log must hold the "Event sending completed" text.
        assertTrue(logDetails.findAll().stream().anyMatch(d -> log.getId().equals(d.getEventLogId())
                && d.getContent().contains("Event sending completed")));
        // The subscriber's handle log must reach Success as well.
        await(() -> handleLogsOf(event.getId()).stream().anyMatch(l -> l.getState() == EventHandlerState.Success));
    }

    @Test
    void publishWithoutSubscriberOnlyLogsIt() {
        BizEvent event = register(false);
        // No startup event or await: with no subscriber, the event is logged as NoSubscribed by
        // the time publish returns.
        producer.publish(new CommonEvent("order 3", event.getId(), false));
        assertEquals(1, eventLogs.findByEventIdAndStateIn(event.getId(), List.of(EventState.NoSubscribed)).size());
    }

    @Test
    void syncPublishCallsEachSyncSubscriberThroughRpc() {
        BizEvent event = new BizEvent("sales", "orderChecked", "an order was checked", "order");
        EventSubscriber sync = new EventSubscriber("sales", "checkOrder", "checks orders", "order");
        // A SYNC subscriber that calls the handle method of orderBean.
        sync.setHandler(StreamMessageHandler.beanCalleeHandler("orderBean", "handle"));
        sync.setType(ActionType.SYNC);
        center.registerEventAndActions(event, List.of(sync));
        registered.add(event.getId());

        // Needs no binding or await: by the time syncPublish returns, the bean has run, the event
        // is logged as Published and the handle log holds Success.
        producer.syncPublish(new CommonEvent("order 4", event.getId(), false));

        assertEquals(List.of("bean"), callsOf(event.getId()));
        assertEquals(1, eventLogs.findByEventIdAndStateIn(event.getId(), List.of(EventState.Published)).size());
        assertEquals(EventHandlerState.Success, handleLogsOf(event.getId()).get(0).getState());
    }

    @Test
    void consumeRunsComponentAndBeanActions() throws Exception {
        // Two subscribers, one reaching the component by id and one the Spring bean; containsAll
        // leaves their order open.
        BizEvent event = register(false, StreamMessageHandler.componentCalleeHandler("order-component", "handle"),
                StreamMessageHandler.beanCalleeHandler("orderBean", "handle"));
        context.publishEvent(new StartupCompletedEvent(context));

        producer.publish(new CommonEvent("order 5", event.getId(), false));

        await(() -> callsOf(event.getId()).containsAll(List.of("component", "bean")));
    }

    @Test
    void consumeRetriesAFailingActionThenCompensates() throws Exception {
        StreamMessageHandler refuse = action("refuse");
        // On error the handler is compensated by OrderActions.compensate.
        refuse.getStrategyOnError().setHandleMode(ErrorHandleMode.compensate);
        refuse.getStrategyOnError().setCompensate(new AssemblyCallee("com.caldanor.edp.event.stream",
                "EventStreamJobsTest$OrderActions", "compensate"));
        BizEvent event = new BizEvent("sales", "orderRefused", "an order was refused", "order");
        EventSubscriber subscriber = new EventSubscriber("sales", "refuseOrder", "refuses orders", "order");
        subscriber.setHandler(refuse);
        // Two retries, at interval 10, follow the first try.
        subscriber.setRetryTimes(2);
        subscriber.setRetryInterval(10);
        center.registerEventAndActions(event, List.of(subscriber));
        registered.add(event.getId());
        context.publishEvent(new StartupCompletedEvent(context));

        producer.publish(new CommonEvent("order 6", event.getId(), false));

        await(() -> callsOf(event.getId()).contains("compensated"));
        // Exact sequence: the first try plus two retries gives three refused entries, then one
        // compensation.
        assertEquals(List.of("refused", "refused", "refused", "compensated"), callsOf(event.getId()));
        // After compensation the handle log ends as Success with a retry count of 3.
        await(() -> handleLogsOf(event.getId()).stream().anyMatch(l -> l.getState() == EventHandlerState.Success
                && l.getRetryTimes() == 3));
    }

    @Test
    void callbackOfAnActionThatSucceedsOnRetryReportsSuccess() throws Exception {
        BizEvent event = new BizEvent("sales", "orderRetried", "an order was retried", "order");
        event.setRequireCallback(true);
        event.setHandler(action("afterSuccess"));
        EventSubscriber subscriber = new EventSubscriber("sales", "retryOrder", "handles orders on the second try", "order");
        // failFirst with one retry: the first try throws and the retry succeeds.
        subscriber.setHandler(action("failFirst"));
        subscriber.setRetryTimes(1);
        center.registerEventAndActions(event, List.of(subscriber));
        registered.add(event.getId());
        context.publishEvent(new StartupCompletedEvent(context));

        producer.publish(new CommonEvent("order 16", event.getId(), true));

        // With one subscriber a single callback log is expected, and it must report Success
        // although the first try failed.
        await(() -> callbackLogs.findAll().stream().anyMatch(l -> event.getId().equals(l.getEventId())));
        assertEquals(EventHandlerState.Success, callbackLogs.findAll().stream()
                .filter(l -> event.getId().equals(l.getEventId())).findFirst().get().getStatus());
        // afterSuccess then runs for the event.
        await(() -> callsOf(event.getId()).contains("all succeeded"));
    }

    @Test
    void sequentialSubscriberWaitsForAnUnfinishedHandlingOfTheEvent() throws Exception {
        BizEvent event = new BizEvent("sales", "orderMoved", "an order was moved", "order");
        EventSubscriber subscriber = new EventSubscriber("sales", "moveOrder", "moves orders in order", "order");
        subscriber.setHandler(action("handle"));
        // Marks the subscriber as sequential; the handle log saved below, in Failure state for the
        // same event, must keep the new delivery from running the handler.
        subscriber.setTemporality(true);
        subscriber.setRetryTimes(1);
        center.registerEventAndActions(event, List.of(subscriber));
        registered.add(event.getId());
        EventHandleLog unfinished = new EventHandleLog();
        unfinished.setId(UUID.randomUUID().toString());
        unfinished.setEventID(event.getId());
        unfinished.setState(EventHandlerState.Failure);
        handleLogs.save(unfinished);
        context.publishEvent(new StartupCompletedEvent(context));

        producer.publish(new CommonEvent("order 14", event.getId(), false));

        // The new delivery gets its own handle log, not the one saved above, in Failure state,
        // while calls stays empty.
        await(() -> handleLogsOf(event.getId()).stream().anyMatch(l -> !l.getId().equals(unfinished.getId())
                && l.getState() == EventHandlerState.Failure));
        assertEquals(List.of(), callsOf(event.getId()));
        // Removes the handle log saved above.
        handleLogs.delete(unfinished);
    }

    @Test
    void callbacksOfEverySubscriberRunTheEventsAfterSuccessOnce() throws Exception {
        // One subscriber handles at once and one blocks on the latch, so only one callback can
        // arrive until the latch opens.
        BizEvent event = register(true, action("handle"), action("handleWhenOpened"));
        context.publishEvent(new StartupCompletedEvent(context));

        producer.publish(new CommonEvent("order 7", event.getId(), true));

        try {
            // The first callback log shows one subscriber finished; a second later afterSuccess
            // still must not have run, as only the handle entry is present.
            await(() -> callbackLogs.findAll().stream().anyMatch(l -> event.getId().equals(l.getEventId())));
            Thread.sleep(1000);
            assertEquals(List.of("handled order 7"), callsOf(event.getId()));
        } finally {
            // Opened in finally so the blocked consumer thread is released even if the assertion
            // fails.
            opened.countDown();
        }
        assertAfterSuccessRanOncePerOrder(event, 1);

        // A second event whose two subscribers both handle at once, so both callbacks of an order
        // arrive close together.
        BizEvent together = register(true, action("handle"), action("handle"));
        context.publishEvent(new StartupCompletedEvent(context));

        // The two callbacks of an order come within milliseconds of each other; ten orders, one at a time, make a race show.
        for (int order = 1; order <= 10; order++) {
            producer.publish(new CommonEvent("refund " + order, together.getId(), true));
            // Copy of the loop counter, since the lambda needs an effectively final value.
            int published = order;
            // Waits for this order's afterSuccess before publishing the next one, e.g. order 3
            // waits until three "all succeeded" entries exist.
            await(() -> callsOf(together.getId()).stream().filter("all succeeded"::equals).count() >= published);
        }

        assertAfterSuccessRanOncePerOrder(together, 10);

        // The subscriber holding the event's callback input channel goes; the channel stays with the other one.
        center.unregisterSpecifiedAction(together.getId(), callbackInputsOf(together).get(0).getId().replace("_CallBack", ""), true);
        // One callback input channel remains for the event after one of its two subscribers is
        // removed.
        assertEquals(1, callbackInputsOf(together).size());
    }

    List<MessageChannel> callbackInputsOf(BizEvent event) throws Exception {
        // Input channels of service unit Orders whose destination is the event id plus _CallBack.
        return context.getBean(RpcChannel.class).findByDirectionAndServiceUnits("input", List.of("Orders")).stream()
                .filter(c -> (event.getId() + "_CallBack").equals(c.getDestination())).toList();
    }

    /** Each order's two callbacks were logged as succeeded, and afterSuccess ran once for it. */
    void assertAfterSuccessRanOncePerOrder(BizEvent event, int orders) throws InterruptedException {
        // Waits for the count to reach orders, sleeps a second so a late duplicate afterSuccess
        // would show, then requires the exact count.
        await(() -> callsOf(event.getId()).stream().filter("all succeeded"::equals).count() >= orders);
        Thread.sleep(1000);
        assertEquals(orders, callsOf(event.getId()).stream().filter("all succeeded"::equals).count());
        // Two subscribers per event give two callback logs per order, e.g. 20 for the ten refunds,
        // each with Success status.
        assertEquals(2 * orders, callbackLogs.findAll().stream().filter(l -> event.getId().equals(l.getEventId())).count());
        for (EventCallbackLog log : callbackLogs.findAll()) {
            if (event.getId().equals(log.getEventId())) {
                assertEquals(EventHandlerState.Success, log.getStatus());
            }
        }
    }

    @Test
    void afterSuccessWaitsWhileAnotherSubscriberIsStillDoing() {
        BizEvent event = new BizEvent("sales", "orderPacked", "an order was packed", "order");
        event.setRequireCallback(true);
        event.setHandler(action("afterSuccess"));
        EventSubscriber pack = new EventSubscriber("sales", "pack", "packs orders", "order");
        EventSubscriber label = new EventSubscriber("sales", "label", "labels orders", "order");
        pack.setType(ActionType.SYNC);
        label.setType(ActionType.SYNC);
        center.registerEventAndActions(event, List.of(pack, label));
        registered.add(event.getId());
        // Created with new, outside the container, and fed callbacks by hand without any channel.
        EventCoordinator coordinator = new EventCoordinator();

        // label reports Doing and pack reports Success for the same order id; afterSuccess must
        // not run while one subscriber is still Doing, so calls stays empty.
        coordinator.receiveCallback(callback(new EventCallback("order-15", event.getId(), label.getId(), "", EventHandlerState.Doing)));
        coordinator.receiveCallback(callback(new EventCallback("order-15", event.getId(), pack.getId(), "", EventHandlerState.Success)));

        assertEquals(List.of(), callsOf(event.getId()));
    }

    static StreamMessage callback(EventCallback callback) {
        // Wraps an EventCallback as the body of a stream message, the form receiveCallback takes.
        StreamMessage message = new StreamMessage();
        message.setMessageBody(callback);
        return message;
    }

    @Test
    void subscribeAndUnsubscribeBindAChannelAtRunTime() throws Exception {
        BizEvent event = register(false, action("handle"));
        EventSubscriber subscriber = center.getEventSubscriberByEventId(event.getId()).get(0);

        // Subscribing at run time binds the subscriber's channel without the startup event.
        context.getBean(EventSubscribeService.class).subscribe(event, subscriber);
        assertTrue(List.of(bindingService.getConsumerBindingNames()).contains(subscriber.getId()));
        producer.publish(new CommonEvent("order 8", event.getId(), false));
        await(() -> callsOf(event.getId()).contains("handled order 8"));

        // Unsubscribing through the generic service removes the binding again.
        context.getBean(SubscribeService.class).unsubscribe(subscriber.getId());
        assertFalse(List.of(bindingService.getConsumerBindingNames()).contains(subscriber.getId()));
    }

    @Test
    void agileAndDimensionPublishReachTheSubscriber() throws Exception {
        BizEvent event = register(false, action("handle"));
        EventSubscriber subscriber = center.getEventSubscriberByEventId(event.getId()).get(0);
        context.publishEvent(new StartupCompletedEvent(context));

        // agilePublish reaches the subscriber but writes no event log for this event.
        producer.agilePublish(new CommonEvent("order 10", event.getId(), false));
        await(() -> callsOf(event.getId()).contains("handled order 10"));
        assertTrue(eventLogs.findAll().stream().noneMatch(l -> event.getId().equals(l.getEventId())));

        // Builds an input channel for the dimension north: its destination is the event id plus
        // _north and its id is the subscriber id plus _north.
        MessageChannel northInput = subscriber.toInputChannel(event.getId() + "_north", event.getIsolation());
        northInput.setId(subscriber.getId() + "_north");
        center.saveMessageChannel(List.of(northInput));
        context.getBean(EventSubscribeService.class).subscribe(List.of(northInput));
        producer.publishByDimension(event.getId(), "order 11", "north");
        // The handled event carries the event id plus _north, so its calls are keyed that way.
        await(() -> callsOf(event.getId() + "_north").contains("handled order 11"));
        // Deletes the north input channel and the channel whose id is the event id plus _north.
        context.getBean(RpcChannel.class).deleteChannelByIdList(List.of(northInput.getId(), event.getId() + "_north"));
    }

    @Test
    void localLogCleanDeletesTheLogsAFeedbackNames() {
        EventLog log = new EventLog();
        log.setId(UUID.randomUUID().toString());
        log.setEventId("cleaned");
        eventLogs.save(log);
        // Feedback naming the saved log, with this service unit and the current tenant as its
        // local origin; the constructor's first argument is passed as 1.
        CommonEventLog feedback = new CommonEventLog(1, log);
        feedback.setLocalSu("Orders");
        feedback.setLocalTenantId(CAFContext.current.getTenantId());
        StreamMessage message = new StreamMessage();
        message.setMessageBody(feedback);

        context.getBean(EventLocalLogCleanManager.class).process(message);

        // Processing the feedback deletes the log it names.
        assertFalse(eventLogs.existsById(log.getId()));
    }

    @Test
    void sendMessageSendsOnAChannelFoundInTheCenter() throws Exception {
        // A random suffix gives each run its own channel id and destination.
        String name = "orderNotes" + UUID.randomUUID();
        MessageChannel output = new MessageChannel();
        output.setId(name);
        output.setDirection("output");
        output.setDestination(name);
        output.setServiceUnit("Orders");
        MessageChannel input = new MessageChannel();
        input.setId(name + "Reader");
        input.setDirection("input");
        input.setDestination(name);
        input.setMessageGroup("notes");
        input.setServiceUnit("Orders");
        // The input's handler is stored as JSON of a bean handler that calls orderBean.read.
        input.setHandler(JSONSerializer.serialize(StreamMessageHandler.beanCalleeHandler("orderBean", "read")));
        RpcChannel channels = context.getBean(RpcChannel.class);
        // Registers the output channel with its subscribing input, then binds the input so
        // messages sent to the destination reach read.
        channels.registerSubscription(output, List.of(input));
        context.getBean(EventSubscribeService.class).subscribe(List.of(input));

        // sendMessage finds the output channel by name in the center and must report true.
        assertTrue(context.getBean(MessageProducerService.class).sendMessage(name, "a note"));

        // read keys its records by consumer id, which here is the input channel's id.
        await(() -> callsOf(name + "Reader").stream().anyMatch(c -> c.contains("a note")));
        context.getBean(SubscribeService.class).unsubscribe(input.getId());
        channels.deleteChannelByIdList(List.of(name, input.getId()));
    }

    @Test
    void eventHandlerRpcServiceHandlesSyncSubscribersThroughRpc() {
        BizEvent event = new BizEvent("sales", "orderChecked", "an order was checked", "order");
        EventSubscriber sync = new EventSubscriber("sales", "checkOrder", "checks orders", "order");
        sync.setHandler(StreamMessageHandler.beanCalleeHandler("orderBean", "handle"));
        sync.setType(ActionType.SYNC);
        center.registerEventAndActions(event, List.of(sync));
        registered.add(event.getId());
        CommonEvent commonEvent = new CommonEvent("order 12", event.getId(), false);
        // The context supplies a fresh event log id and the SYNC subscriber under the key action.
        commonEvent.setContext(new HashMap<>(Map.of("eventLogId", UUID.randomUUID().toString(), "action", sync)));

        // handleEvent runs the bean once and writes a handle log for the event.
        rpc("handleEvent", "event", commonEvent);
        assertEquals(List.of("bean"), callsOf(event.getId()));

        EventHandleLog log = handleLogsOf(event.getId()).get(0);
        // Forced to Failure so the manual rerun below has to set it back to Success.
        log.setState(EventHandlerState.Failure);
        handleLogs.save(log);
        rpc("manualHandleAction", "eventHandleLog", log);
        assertEquals(EventHandlerState.Success, handleLogs.findById(log.getId()).get().getState());
        // Rerunning by subscriber calls the bean a third time: one handleEvent run and two manual
        // reruns.
        rpc("manualHandleSubscriber", "eventHandleLogs", List.of(log));
        assertEquals(List.of("bean", "bean", "bean"), callsOf(event.getId()));
    }

    @Test
    void eventHandlerRpcServicePublishesAndSubscribesThroughRpc() throws Exception {
        BizEvent event = register(false, action("handle"));
        String subscriberId = center.getEventSubscriberByEventId(event.getId()).get(0).getId();

        // Subscribes over RPC with the channel stored under the subscriber's id, which binds it.
        rpc("subscribe", "messageChannel", context.getBean(RpcChannel.class).getMessageChannelById(subscriberId));
        assertTrue(List.of(bindingService.getConsumerBindingNames()).contains(subscriberId));
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("eventId", event.getId());
        params.put("eventBody", "order 13");
        // Called with a void result type; the LinkedHashMap keeps eventId before eventBody.
        context.getBean(RpcClient.class).invoke(void.class, SERVICE + "publishEvent", "Orders", params, null);
        await(() -> callsOf(event.getId()).size() == 1);

        EventLog log = eventLogs.findByEventIdAndStateIn(event.getId(), List.of(EventState.Published)).get(0);
        // Republishing the Published log sends the event again and raises its retry count to 2.
        rpc("manualPublishEvent", "eventLog", log);
        await(() -> callsOf(event.getId()).size() == 2);
        assertEquals(2, eventLogs.findById(log.getId()).get().getRetryTimes());
    }

    // Fully qualified service class name ending in a dot, so appending a method name gives the RPC
    // target.
    static final String SERVICE = "com.caldanor.edp.event.stream.rpc.EventHandlerRpcService.";

    void rpc(String method, String name, Object value) {
        // One named parameter per call; every call goes to service unit Orders and the returned
        // object is ignored.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put(name, value);
        context.getBean(RpcClient.class).invoke(Object.class, SERVICE + method, "Orders", params, null);
    }

    @Test
    void streamCenterControllersAnswerOverHttp() {
        EventSubscriber subscriber = new EventSubscriber("sales", "onOrderSent", "handles sent orders", "order");
        subscriber.setHandler(action("handle"));
        // The event id is chosen here and added to registered so the after-each step unregisters
        // it.
        String eventId = UUID.randomUUID().toString();
        registered.add(eventId);
        // Registers the event with code orderSent in Orders by PUT, with its one subscriber as the
        // body.
        rest.exchange("/registerEventAndActions?id={id}&code=orderSent&serviceUnit=Orders", HttpMethod.PUT,
                new HttpEntity<>(List.of(subscriber)), Void.class, eventId);

        assertEquals("orderSent", rest.getForObject("/getBizEvent?eventId={id}", BizEvent.class, eventId).getCode());
        assertTrue(rest.getForObject("/getBizEventsByServiceUnit?serviceUnit=Orders", String.class).contains(eventId));
        assertEquals(subscriber.getId(), rest.getForObject("/getEventSubscriberByEventType?eventId={id}",
                EventSubscriber[].class, eventId)[0].getId());
        assertEquals("onOrderSent", rest.getForObject("/getEventSubscriberById?subscriberId={id}",
                EventSubscriber.class, subscriber.getId()).getCode());
        assertEquals(Boolean.TRUE, rest.getForObject("/isExistPubSub?eventId={id}", Boolean.class, eventId));

        MessageChannel input = new MessageChannel();
        input.setId(eventId + "Audit");
        input.setDirection("input");
        input.setDestination(eventId);
        input.setServiceUnit("Orders");
        input.setHandler(JSONSerializer.serialize(action("handle")));
        // Registers an output channel whose id and destination are both the event id plus Sent,
        // with the audit input as its subscriber.
        rest.postForObject("/registerSubscription?id={id}&direction=output&destination={id}&serviceUnit=Orders",
                List.of(input), Void.class, Map.of("id", eventId + "Sent"));
        assertTrue(List.of(rest.getForObject("/findByDirectionAndServiceUnits?direction=input&serviceUnits=Orders",
                MessageChannel[].class)).stream().anyMatch(c -> input.getId().equals(c.getId())));
        assertEquals(eventId + "Sent", rest.getForObject("/findByChannelIdAndServiceUnit?channelId={id}&serviceUnit=Orders",
                MessageChannel.class, eventId + "Sent").getDestination());
        // Deletes both channels through a comma-separated id list; the lookup by channel id then
        // gives null.
        rest.delete("/deleteChannelByIdList?channelIds={a},{b}", input.getId(), eventId + "Sent");
        assertNull(rest.getForObject("/findByChannelIdAndServiceUnit?channelId={id}&serviceUnit=Orders",
                MessageChannel.class, eventId + "Sent"));
    }
}
