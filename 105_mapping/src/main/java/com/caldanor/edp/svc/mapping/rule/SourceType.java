package com.caldanor.edp.svc.mapping.rule;

import java.util.HashMap;

/**
 * 映射类型
 */
public enum SourceType {
    /**
     * Be类型
     */
    beType(0),

    /**
     * 视图模型类型
     */
    viewmodelType(1),

    /**
     * 业务字段类型
     */
    demType(2);;


    /**
     * Mappings Map.
     */
    private static HashMap<Integer, SourceType> mappings;

    private int intValue;

    /**
     * 枚举值描述项
     *
     * @param value 值项
     */
    private SourceType(int value) {
        intValue = value;
        // Constants are built before static fields initialize, so the map is created lazily; an
        // initializer on mappings would run afterwards and discard these entries.
        getMappings().put(value, this);
    }

    /**
     * Mapping Collection, synchronized with thread, if mapping is null, create HashMap.
     *
     * @return 返回Mapping集合
     */
    private static synchronized HashMap<Integer, SourceType> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    public static SourceType forValue(int value) {
        // Returns null for unregistered values.
        return getMappings().get(value);
    }

    public int getValue() {
        return intValue;
    }
}
