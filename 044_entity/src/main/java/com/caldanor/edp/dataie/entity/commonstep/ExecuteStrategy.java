/*
 * Maps the integers 0 and 1 to two execution strategies; each constant registers itself in a
 * shared map when built, and forValue looks it up there, returning null for any other number.
 */
package com.caldanor.edp.dataie.entity.commonstep;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum ExecuteStrategy {
    Default(0),
    Comp(1);

    private static Map<Integer, ExecuteStrategy> mappings;
    private int intValue;

    /**
     * Creates the map on first call, because the enum constants are built before any other static
     * initializer runs.
     */
    private static synchronized Map<Integer, ExecuteStrategy> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<Integer, ExecuteStrategy>();
        }
        return mappings;
    }

    private ExecuteStrategy(int value) {
        intValue = value;
        ExecuteStrategy.getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    public static ExecuteStrategy forValue(int value) {
        return getMappings().get(value);
    }

}
