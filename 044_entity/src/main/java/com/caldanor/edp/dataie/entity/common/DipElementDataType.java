/*
 * Element data types with fixed integer codes. getValue is what Jackson writes, and forValue maps
 * a code back, returning null for codes outside 0 to 7.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/// <summary>
/// 数据类型
/// </summary>
public enum DipElementDataType {
    String(0),
    Text(1),
    Integer(2),
    Decimal(3),
    Boolean(4),
    Date(5),
    DateTime(6),
    Binary(7);

    private int intValue;
    /**
     * This is written as java.lang.Integer because the constant named Integer would otherwise
     * shadow the wrapper type inside this enum.
     */
    private static Map<java.lang.Integer, DipElementDataType> mappings;
    private synchronized static Map<java.lang.Integer, DipElementDataType> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    private DipElementDataType(int value) {
        intValue = value;
        DipElementDataType.getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    public static DipElementDataType forValue(int value) {
        return getMappings().get(value);
    }
}
