package com.caldanor.edp.wf.runtime.api.payload;

/**
 * The payload that suspends a process instance.
 */
public class SuspendProcessPayload {
}
