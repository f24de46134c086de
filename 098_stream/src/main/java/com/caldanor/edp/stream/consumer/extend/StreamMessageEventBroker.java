/*
 * Connects the platform event broker to the stream subscription event manager, so callers can
 * raise the before-start-listening event through this broker. The manager is created with the
 * broker and added to the inherited manager collection in onInit.
 */
package com.caldanor.edp.stream.consumer.extend;

import com.caldanor.edp.stream.center.api.entity.StreamEventArgs;

import io.iec.edp.caf.commons.event.CAFEventArgs;
import io.iec.edp.caf.commons.event.EventBroker;
import io.iec.edp.caf.commons.event.config.EventListenerSettings;

import org.springframework.stereotype.Service;

@Service
public class StreamMessageEventBroker extends EventBroker {
    public StreamSubscriptionEventManager messageEventManager = new StreamSubscriptionEventManager();

    public StreamMessageEventBroker(EventListenerSettings settings) {
        super(settings);
        this.init();
    }

    /**
     * Passes the same args object to the manager's listeners and returns it cast to
     * StreamEventArgs, so anything the listeners change on it reaches the caller; args of any
     * other type make the cast throw ClassCastException.
     */
    public StreamEventArgs beforeStartListening(CAFEventArgs args) {
        messageEventManager.beforeStartListening(args);
        return (StreamEventArgs) args;
    }

    @Override
    protected void onInit() {
        this.eventManagerCollection.add(messageEventManager);
    }
}
