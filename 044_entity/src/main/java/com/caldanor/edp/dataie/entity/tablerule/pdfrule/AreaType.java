/*
 * Integer codes for how a PDF table holds a data area; Jackson writes each constant as its code,
 * and forValue maps a code back, returning null for unknown codes.
 */
package com.caldanor.edp.dataie.entity.tablerule.pdfrule;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 数据区域与PDF表格对应类型
 */
public enum AreaType {
    /**
     * PDF表格与数据区域没有对应关系
     */
    NotList(0),

    /**
     * PDF表格水平存储数据区域的数据
     */
    Horizontal(1),

    /**
     * PDF表格垂直存储数据区域的数据
     */
    Vertical(2);


    private int intValue;

    AreaType(int value) {
        intValue = value;
        getMappings().put(value, this);
    }


    /**
     * Left without an initializer so it is not reset after the constructors have filled it.
     */
    private static java.util.Map<Integer, AreaType> mappings;

    private static synchronized java.util.Map<Integer, AreaType> getMappings() {
        if (mappings == null) {
            mappings = new java.util.HashMap<>();
        }
        return mappings;
    }

    @JsonValue
    public int getValue() {
        return this.intValue;
    }

    public static AreaType forValue(int value) {
        return getMappings().get(value);
    }
}
