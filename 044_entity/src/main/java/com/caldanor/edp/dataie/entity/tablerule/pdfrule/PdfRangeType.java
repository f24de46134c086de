/*
 * Codes 0 and 1 for whether a data area range holds a string or an image, which Jackson writes as
 * the integer.
 */
package com.caldanor.edp.dataie.entity.tablerule.pdfrule;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 数据区域范围类型
 */
public enum PdfRangeType {
    /**
     * 字符串
     */
    String(0),

    /**
     * 图片
     */
    Image(1);


    private int intValue;

    PdfRangeType(int value) {
        intValue = value;
        getMappings().put(value, this);
    }


    private static java.util.Map<Integer, PdfRangeType> mappings;

    private static synchronized java.util.Map<Integer, PdfRangeType> getMappings() {
        if (mappings == null) {
            mappings = new java.util.HashMap<>();
        }
        return mappings;
    }

    @JsonValue
    public int getValue() {
        return this.intValue;
    }

    public static PdfRangeType forValue(int value) {
        // A plain HashMap lookup, so any code other than 0 or 1 returns null.
        return getMappings().get(value);
    }
}
