package com.caldanor.edp.event.stream.center.api.entity;

/**
 * How a subscriber's action is called: through the message queue (ASYNC) or directly while the
 * event is published (SYNC).
 */
public enum ActionType {
    ASYNC,
    SYNC
}
