/*
 * Five basic data types keyed by ordinal from 0 to 4, so forValue(2) returns Decimal.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

public enum BasicDataTypes {
    String,
    Integer,
	Decimal,
    Boolean,
    DateTime;

    public static final int SIZE = java.lang.Integer.SIZE;

    public int getValue() {
        return this.ordinal();
    }

    public static BasicDataTypes forValue(int value) {
        return values()[value];
    }
}
