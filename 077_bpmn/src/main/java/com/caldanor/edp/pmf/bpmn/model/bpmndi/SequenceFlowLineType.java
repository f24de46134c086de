/*
 * Two sequence-flow line styles keyed by ordinal: forValue(1) gives RectangularLineType, and
 * getValue() gives back 1.
 */
package com.caldanor.edp.pmf.bpmn.model.bpmndi;

public enum SequenceFlowLineType {
    PolyLine,
    RectangularLineType;

    public static final int SIZE = java.lang.Integer.SIZE;

    public int getValue() {
        return this.ordinal();
    }

    public static SequenceFlowLineType forValue(int value) {
        return values()[value];
    }
}
