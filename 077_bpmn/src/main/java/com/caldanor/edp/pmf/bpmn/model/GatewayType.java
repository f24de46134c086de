/*
 * Enumerates the three gateway kinds; getValue and forValue map each kind to and from its
 * declaration index.
 */
package com.caldanor.edp.pmf.bpmn.model;

/**
 * 描述网关的类型。
 */
public enum GatewayType
{
    /**
     互斥网关。
     
    */
    Exclusive ,

    /**
     相容网关。
     
    */
    Inclusive ,

    /**
     平行网关。
     
    */
    Parallel;
    public static final int SIZE = java.lang.Integer.SIZE;

    public int getValue()
    {
        return this.ordinal();
    }

    public static GatewayType forValue(int value)
    {
        // Example: forValue(2) is Parallel; a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return values()[value];
    }

}
