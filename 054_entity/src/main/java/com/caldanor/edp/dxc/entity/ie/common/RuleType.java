/*
 * Gives import and export rule types integer codes. forValue looks a type up by its code and
 * returns null for any unknown code.
 */
package com.caldanor.edp.dxc.entity.ie.common;

import java.util.HashMap;
import java.util.Map;

public enum RuleType {
    //数据导入
    DataImport(0),

    //数据导出
    DataExport(1);


    private static Map<Integer, RuleType> mappings;

    private static synchronized Map<Integer, RuleType> getMappings() {
        // The map is created lazily because enum constructors run before static field
        // initializers, so the map cannot be set up in advance.
        if (mappings == null) {
            mappings = new HashMap<Integer, RuleType>();
        }
        return mappings;
    }

    private int intValue;

    RuleType(int value) {
        intValue = value;
        RuleType.getMappings().put(value, this);
    }


    public int getValue() {
        return intValue;
    }

    public static RuleType forValue(int value) {
        return RuleType.getMappings().get(value);
    }
}
