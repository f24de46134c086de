/*
 * Listener contract on the CAF event type, called with stream event arguments before listening
 * begins.
 */
package com.caldanor.edp.stream.center.api;

import com.caldanor.edp.stream.center.api.entity.StreamEventArgs;

import io.iec.edp.caf.commons.event.IEventListener;

public interface IStreamSubscriptionEventListener extends IEventListener {
	void beforeStartListening(StreamEventArgs eventArgs);
}
