/*
 * Integer codes 0 and 1 for how data areas are laid out on a PDF page; forValue maps a code back
 * to its constant or returns null.
 */
package com.caldanor.edp.dataie.entity.tablerule.pdfrule;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 数据区域在PDF页面上排列方式
 */
public enum PageAreaType {
    /**
     * 垂直排列
     */
    Vertical(0),

    /**
     * 水平排列
     */
    Horizontal(1);


    private int intValue;

    /**
     * Each constant registers itself through getMappings, since enum constructors run before the
     * other static fields are set.
     */
    PageAreaType(int value) {
        intValue = value;
        getMappings().put(value, this);
    }


    private static java.util.Map<Integer, PageAreaType> mappings;

    private static synchronized java.util.Map<Integer, PageAreaType> getMappings() {
        if (mappings == null) {
            mappings = new java.util.HashMap<>();
        }
        return mappings;
    }

    @JsonValue
    public int getValue() {
        return this.intValue;
    }

    public static PageAreaType forValue(int value) {
        return getMappings().get(value);
    }
}
