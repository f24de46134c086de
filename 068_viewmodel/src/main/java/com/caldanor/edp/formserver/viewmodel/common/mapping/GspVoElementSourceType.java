/*
 * Lists element source kinds whose numeric value is the declaration index, so forValue(1) gives
 * QoElement and reordering the constants changes stored numbers.
 */
package com.caldanor.edp.formserver.viewmodel.common.mapping;

public enum GspVoElementSourceType
{
    BeElement,

    QoElement,

    VoElement;

    public int getValue() {
        return this.ordinal();
    }

    public static GspVoElementSourceType forValue(int value) {
        return values()[value];
    }
}
