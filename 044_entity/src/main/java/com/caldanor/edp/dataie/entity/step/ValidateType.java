/*
 * Lists six validation kinds, each bound to an integer from 0 to 5. Jackson serialises the integer
 * through getValue, and forValue turns a number back into its constant using a map filled during
 * construction.
 */
package com.caldanor.edp.dataie.entity.step;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum ValidateType {

    EmptyValidate(0),
    UniqueValidate(1),
    FormatValidate(2),
    LengthValidate(3),
    ConsistencyValidate(4),
    CustomValidate(5);

    private int intValue;
    private static Map<Integer, ValidateType> mappings;

    /**
     * The map is built on first use, since the constructors call this before any static field
     * initialiser could run.
     */
    private synchronized static Map<Integer, ValidateType> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<Integer, ValidateType>();
        }
        return mappings;
    }

    private ValidateType(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    /**
     * Reads the map filled by the constructors; an unknown number such as 6 yields null.
     */
    public static ValidateType forValue(int value) {
        return getMappings().get(value);
    }

}
