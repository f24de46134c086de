/*
 * Pairs each rule data state with an integer code; every constructor registers its constant in a
 * shared map, which forValue reads back.
 */
package com.caldanor.edp.svc.mapping.rule.manager.api;

public enum MappingDataProperty {
    /**
     * 未发布
     */
    Default(0),
    /**
     * 已发布
     */
    ReadOnly(1);

    private int intValue;
    private static java.util.HashMap<Integer, MappingDataProperty> mappings;

    /**
     * Built on first call, because the enum constants are constructed before any static
     * initializer would run.
     */
    private static synchronized java.util.HashMap<Integer, MappingDataProperty> getMappings() {
        if (mappings == null) {
            mappings = new java.util.HashMap<Integer, MappingDataProperty>();
        }
        return mappings;
    }

    private MappingDataProperty(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    /**
     * Codes with no constant, such as 2, return null.
     */
    public static MappingDataProperty forValue(int value) {
        return getMappings().get(value);
    }
}
