/*
 * Choice of append or overwrite when an exported file already exists, stored as code 0 or 1.
 * forValue returns null for any other code, such as 2.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

//文件导出时文件存在处理方式
public enum FileExistStrategy {
    //追加到文件
    Additional(0),
    //覆盖文件
    Cover(1);

    private int intValue;
    private static Map<Integer, FileExistStrategy> mappings;

    private synchronized static Map<Integer, FileExistStrategy> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    /**
     * Registers each constant in the shared map during enum initialization, before any caller can
     * reach forValue.
     */
    private FileExistStrategy(int value) {
        intValue = value;
        FileExistStrategy.getMappings().put(value, this);
    }

    @JsonValue
    public int getValue() {
        return intValue;
    }

    public static FileExistStrategy forValue(int value) {
        return getMappings().get(value);
    }
}
