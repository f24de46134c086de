package com.caldanor.edp.wf.runtime.api.payload;

/**
 * The payload of a signal event sent to process instances.
 */
public class SignalEventPayLoad {
}
