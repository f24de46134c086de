/*
 * Maps the integers 0 and 1 to the Constant and SysVariable constants and back, serializing each
 * constant as its integer.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum ValueType {

    Constant(0),
    SysVariable(1);

    private int intValue;
    private static Map<Integer, ValueType> mappings;

    /**
     * Constructors reach the map through this method because an enum constructor may not reference
     * a non-constant static field directly; the map is created on the first call.
     */
    private static synchronized Map<Integer, ValueType> getMappings() {
        if (mappings == null) {
            mappings = new HashMap();
        }

        return mappings;
    }

    ValueType(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    /**
     * Returns null for any number not registered, e.g. forValue(2); forValue(1) gives SysVariable.
     */
    public static ValueType forValue(int value) {
        return getMappings().get(value);
    }
}
