/*
 * Routes the before-start-listening event to listeners that implement
 * IStreamSubscriptionEventListener. addListener and removeListener both bind a listener to
 * StreamMessageEvent1 and its method named beforeStartListening. beforeStartListening fires that
 * same event type, so each registered listener receives the fired args through that method.
 */
package com.caldanor.edp.stream.consumer.extend;

import com.caldanor.edp.stream.center.api.IStreamSubscriptionEventListener;

import io.iec.edp.caf.commons.event.CAFEventArgs;
import io.iec.edp.caf.commons.event.EventManager;
import io.iec.edp.caf.commons.event.IEventListener;

public class StreamSubscriptionEventManager extends EventManager {
    enum StreamMessageEventType {
        // 业务事件
        StreamMessageEvent1,
        StreamMessageEvent2
    }

    /**
     * Fires StreamMessageEvent1, which is the event type addListener registers handlers under;
     * firing another type would reach none of the handlers added here.
     */
    public void beforeStartListening(CAFEventArgs e) {
        this.fire(StreamMessageEventType.StreamMessageEvent1, e);
    }

    public String getEventManagerName() {
        return "StreamSubscriptionEventManager";
    }

    public boolean isHandlerListener(IEventListener listener) {
        return listener instanceof IStreamSubscriptionEventListener;
    }

    /**
     * Rejects any listener that isHandlerListener would also reject by throwing a
     * RuntimeException, so only IStreamSubscriptionEventListener instances are ever registered.
     */
    public void addListener(IEventListener listener) {
        if (!(listener instanceof IStreamSubscriptionEventListener)) {
            throw new RuntimeException("指定的监听者没有实现IDemoEventListener接口");
        } else {
            IStreamSubscriptionEventListener streamEventListener = (IStreamSubscriptionEventListener) listener;
            this.addEventHandler(StreamSubscriptionEventManager.StreamMessageEventType.StreamMessageEvent1, streamEventListener, "beforeStartListening");
        }
    }

    /**
     * Uses the same event type and method name as addListener, so the handler it removes matches
     * the one that was added.
     */
    public void removeListener(IEventListener listener) {
        if (!(listener instanceof IStreamSubscriptionEventListener)) {
            throw new RuntimeException("指定的监听者没有实现IDemoEventListener接口");
        } else {
            IStreamSubscriptionEventListener streamEventListener = (IStreamSubscriptionEventListener) listener;

            this.removeEventHandler(StreamSubscriptionEventManager.StreamMessageEventType.StreamMessageEvent1, streamEventListener, "beforeStartListening");
        }
    }
}
