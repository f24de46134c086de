package com.caldanor.edp.cef.designtime.api.element;

/**
 * Data type of a field.
 */
public enum GspElementDataType {
    String,
    Text,
    Integer,
    Decimal,
    Boolean,
    Date,
    DateTime,
    Binary;

    /**
     * The value's number, in declaration order starting at 0.
     */
    public int getValue() {
        return ordinal();
    }

    public static GspElementDataType forValue(int value) {
        return values()[value];
    }
}
