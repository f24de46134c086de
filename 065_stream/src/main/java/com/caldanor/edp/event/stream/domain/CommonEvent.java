/*
 * Lombok data carrier for one event, holding the aggregate root id and type, event id, body text,
 * callback flag and a free-form context map. The constructors always store the body as text, and
 * they serialize object bodies to JSON with JSONSerializer.
 */
package com.caldanor.edp.event.stream.domain;

import io.iec.edp.caf.common.JSONSerializer;

import java.util.Map;
import java.util.UUID;

import lombok.Data;

@Data
public class CommonEvent {

    private String aggregateRootType;

    private String aggregateRootId;

    private String eventId;

    private String eventBody;
    private boolean requireCallback;
    /**
     * No constructor sets this map, so it stays null until setContext is called; the store code
     * reads eventLogId and manualHandleSubscriber from it.
     */
    private Map<String, Object> context;

    public CommonEvent() {
    }

    public CommonEvent(Object eventBody, String eventId, boolean requireCallback) {
        // A random UUID becomes the aggregate root id, and the type is fixed to "async task".
        this(UUID.randomUUID().toString(), "async task", eventBody, eventId, requireCallback);
    }

    /**
     * A String argument selects this overload, so text bodies are kept verbatim instead of being
     * JSON-encoded as a string literal.
     */
    public CommonEvent(String eventBody, String eventId, boolean requireCallback) {
        this(UUID.randomUUID().toString(), "async task", eventBody, eventId, requireCallback);
    }

    public CommonEvent(String aggregateRootId, String aggregateRootType, Object eventBody, String eventId, boolean requireCallback) {
        this.eventId = eventId;
        this.aggregateRootId = aggregateRootId;
        this.aggregateRootType = aggregateRootType;
        this.eventBody = JSONSerializer.serialize(eventBody);
        this.requireCallback = requireCallback;
    }

    public CommonEvent(String aggregateRootId, String aggregateRootType, String eventBody, String eventId, boolean requireCallback) {
        this.eventId = eventId;
        this.aggregateRootId = aggregateRootId;
        this.aggregateRootType = aggregateRootType;
        this.eventBody = eventBody;
        this.requireCallback = requireCallback;
    }

    public String getCallbackEventType() {
        // E.g. eventId "orderPaid" gives "orderPaid_CallBack"; a null eventId gives
        // "null_CallBack".
        return eventId + "_CallBack";
    }
}
