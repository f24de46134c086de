/*
 * Input kinds, each with an int code. forValue looks a kind up by its code through a static map
 * that every constant fills in as it is built.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype;

import java.util.HashMap;

public enum InputType {

    /**
     * 枚举
     */
    EnumInput(0),
    /**
     * 智能帮助
     */
    SmartHelpInput(1);

    private int intValue;
    private static HashMap<Integer, InputType> mappings;

    /**
     * Enum constructors may not touch non-constant static fields directly, so they go through this
     * method. It creates the map the first time any constant registers itself.
     */
    private synchronized static HashMap<Integer, InputType> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    private InputType(int value) {
        intValue = value;
        InputType.getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    public static InputType forValue(int value) {
        // Returns null for a code that no constant registered, for example 5.
        return getMappings().get(value);
    }

}
