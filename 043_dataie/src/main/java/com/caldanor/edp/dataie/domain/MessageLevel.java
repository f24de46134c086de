/*
 * Severity levels with integer codes 0 (Info) to 3 (Fatal); forValue maps a code back to its
 * constant.
 */
package com.caldanor.edp.dataie.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息等级
 */
public enum MessageLevel {
    // 信息
    Info(0),
    // 警告
    Warning(1),
    // 错误
    Error(2),
    // 致命的
    Fatal(3);
    private int intValue;
    private static Map<Integer, MessageLevel> mappings;

    /**
     * Built lazily because each constant's constructor registers itself before any static field
     * initializer would run.
     */
    private synchronized static Map<Integer, MessageLevel> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<Integer, MessageLevel>();
        }
        return mappings;
    }

    private MessageLevel(int value) {
        intValue = value;
        MessageLevel.getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    /**
     * Returns null for unknown codes, such as 4.
     */
    public static MessageLevel forValue(int value) {
        return getMappings().get(value);
    }
}
