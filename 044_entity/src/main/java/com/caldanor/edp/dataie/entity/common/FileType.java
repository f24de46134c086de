/*
 * File formats for file steps with integer codes. getValue gives the code Jackson writes, and
 * forValue maps it back, returning null for unlisted codes.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件步骤类型
 */
public enum FileType {

    Excel(0),
    Txt(1),
    Pdf(2),
    XML(3),
    //ET and ETT
    WPS(4),
    CSV(5);

    private int intValue;
    private static Map<Integer, FileType> mappings;

    private synchronized static Map<Integer, FileType> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    /**
     * An enum constructor without a modifier is still private; it registers each code in the map
     * that forValue reads.
     */
    FileType(int value) {
        intValue = value;
        FileType.getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    public static FileType forValue(int value) {
        return getMappings().get(value);
    }
}
