package com.caldanor.edp.cef.designtime.api.element;

/**
 * What a field holds beyond its data type.
 */
public enum GspElementObjectType {
    None,
    Association,
    Enum,
    DynamicProp;

    /**
     * The value's number, in declaration order starting at 0.
     */
    public int getValue() {
        return ordinal();
    }

    public static GspElementObjectType forValue(int value) {
        return values()[value];
    }
}
