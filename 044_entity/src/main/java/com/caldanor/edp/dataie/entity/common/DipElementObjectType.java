/*
 * Kinds of object embedded in an element, each with an integer code. Jackson serializes the code,
 * and forValue looks it up in the map the constructors fill, giving null for codes other than 0 to
 * 3.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/// <summary>
/// 元素内嵌对象类型
/// </summary>
public enum DipElementObjectType {
    None(0),
    /// <summary>
    /// 关联
    /// </summary>
    Association(1),
    /// <summary>
    /// 枚举
    /// </summary>
    Enum(2),
    /// <summary>
    /// 动态属性
    /// </summary>
    DynamicProp(3);

    private int intValue;
    private static Map<Integer, DipElementObjectType> mappings;
    /**
     * This getter is public here, so callers get the same live map that forValue reads from.
     */
    public synchronized static Map<Integer, DipElementObjectType> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    private DipElementObjectType(int value) {
        intValue = value;
        DipElementObjectType.getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    public static DipElementObjectType forValue(int value) {
        return getMappings().get(value);
    }
}
