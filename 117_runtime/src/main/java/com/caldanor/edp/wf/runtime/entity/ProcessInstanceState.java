package com.caldanor.edp.wf.runtime.entity;

import java.util.HashMap;

/**
 * The Enum ProcessInstanceState.
 * 流程实例对象状态
 */
public enum ProcessInstanceState {
    /**
     * Created process instance state.
     */
    CREATED(0),
    /**
     * Suspended process instance state.
     */
    SUSPENDED(1),
    /**
     * Running process instance state.
     */
    RUNNING(2),
    /**
     * Cancelled process instance state.
     */
    CANCELLED(3),
    /**
     * Terminated process instance state.
     */
    TERMINATED(4),
    /**
     * Completed process instance state.
     */
    COMPLETED(5),
    /**
     * Deleted process instance state.
     */
    DELETED(6);

    public static final int SIZE = 32;
    private int intValue;
    private static HashMap<Integer, ProcessInstanceState> mappings;

    ProcessInstanceState(int value) {
        intValue = value;
        // Registers each constant under its int code so forValue can turn a stored code back into
        // a state; a duplicate code would replace the earlier constant.
        this.getMappings().put(value, this);
    }

    // Created lazily because the constants register themselves before static initializers run
    private static HashMap<Integer, ProcessInstanceState> getMappings() {

        if (mappings == null) {
            synchronized (ProcessInstanceState.class) {
                if (mappings == null) {
                    mappings = new HashMap<>();
                }
            }
        }
        return mappings;
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public int getValue() {
        return intValue;
    }

    /**
     * For value process instance state.
     *
     * @param value the value
     * @return the process instance state
     */
    public static ProcessInstanceState forValue(int value) {
        // Returns null for a code with no constant, for example forValue(7), so callers must
        // handle a missing state.
        return getMappings().get(value);
    }
}
