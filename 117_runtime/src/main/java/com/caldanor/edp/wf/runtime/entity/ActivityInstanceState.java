/*
 * Lifecycle states an activity instance can report through getState.
 */
package com.caldanor.edp.wf.runtime.entity;

public enum ActivityInstanceState {
    CREATED,
    SUSPENDED,
    RUNNING,
    CANCELLED,
    TERMINATED,
    COMPLETED,
    DELETED
}
