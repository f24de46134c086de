package com.caldanor.edp.wf.runtime.api.payload;

/**
 * The payload that deletes a process instance.
 */
public class DeleteProcessPayload {
}
