/*
 * Two routing choices, V2H and H2V, which getValue and forValue map to and from their declaration
 * index.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

/**
 * 矩形连线方式
 */
public enum RectangularLineType {

    V2H,

    H2V;

    public static final int SIZE = java.lang.Integer.SIZE;

    public int getValue()
    {
        return this.ordinal();
    }

    public static RectangularLineType forValue(int value)
    {
        return values()[value];
    }
}
