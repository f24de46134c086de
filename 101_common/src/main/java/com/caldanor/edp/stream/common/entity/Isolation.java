/*
 * Isolation levels, each carrying an int code, with a lookup from code back to constant.
 */
package com.caldanor.edp.stream.common.entity;

import java.util.HashMap;

public enum Isolation {
    /// <summary>
    /// 默认(即：应用程序级别隔离)
    /// </summary>
    DEFAULT(0),
    /// <summary>
    /// 系统级隔离
    /// </summary>
    SYSTEM(1),
    /// <summary>
    /// 租户级隔离
    /// </summary>
    TENANT(2);
    private int intValue;
    private static HashMap<Integer, Isolation> mappings;

    /**
     * Creates the map lazily because the constants are built before other static initialization,
     * so mappings is still null when the first constructor runs.
     */
    private synchronized static HashMap<Integer, Isolation> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    Isolation(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    /**
     * Returns null for unknown codes; forValue(2) gives TENANT and forValue(3) gives null.
     */
    public static Isolation forValue(int value) {
        return getMappings().get(value);
    }
}
