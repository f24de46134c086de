/*
 * Lists event states, each with a fixed integer code, and maps codes back to constants through a
 * registry filled while the constants are constructed.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.util.HashMap;

public enum EventState {
    /**
     * 准备
     */
    Preparing(0),
    /**
     * 已发布
     */
    Published(1),
    /**
     * 失败
     */
    Failure(2),
    /**
     * 未订阅
     */
    NoSubscribed(3);


    EventState(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    private int intValue;

    private static HashMap<Integer, EventState> mappings;

    /**
     * Created lazily because enum constants are constructed before static fields are initialised,
     * so a plain initialiser would be null here.
     */
    private static synchronized HashMap<Integer, EventState> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }

    /**
     * Unknown codes, such as 4, return null.
     */
    public static EventState forValue(int value) {
        return getMappings().get(value);
    }
}
