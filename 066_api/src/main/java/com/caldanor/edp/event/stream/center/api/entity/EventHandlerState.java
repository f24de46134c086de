/*
 * Handling states with integer codes 0, 1 and 2 for storage, plus a static lookup that turns a
 * code back into a constant.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.util.HashMap;

/**
 * 事件处理状态
 */
public enum EventHandlerState {
    Doing(0),
    Success(1),
    Failure(2);

    private int intValue;
    private static HashMap<Integer, EventHandlerState> mappings;
    /**
     * Created lazily because enum constants are built before other static fields are initialized,
     * so the map must already exist when each constructor registers its code.
     */
    private synchronized static HashMap<Integer, EventHandlerState> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<Integer, EventHandlerState>();
        }
        return mappings;
    }

    private EventHandlerState(int value) {
        intValue = value;
        EventHandlerState.getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    /**
     * Returns null for any code other than 0, 1 or 2.
     */
    public static EventHandlerState forValue(int value) {
        return getMappings().get(value);
    }
}
