/*
 * Lists the two validation strategies, each tied to an integer that Jackson writes out through
 * getValue and that forValue maps back to its constant.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum ValidateStrategy {

    BreakValidate(0),
    Ignore(1);

    private int intValue;
    private static Map<Integer, ValidateStrategy> mappings;

    /**
     * The map is created lazily because enum constants are constructed before ordinary static
     * initialisers run, so the constructor could not rely on an initialised field.
     */
    private synchronized static Map<Integer, ValidateStrategy> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<Integer, ValidateStrategy>();
        }
        return mappings;
    }

    private ValidateStrategy(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    /**
     * Returns null for any number other than 0 or 1.
     */
    public static ValidateStrategy forValue(int value) {
        return getMappings().get(value);
    }
}
