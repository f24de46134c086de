package com.caldanor.edp.wf.runtime.entity;

import java.util.HashMap;

/**
 * The Enum WorkItemState.
 *
 */
public enum WorkItemState {
    /**
     * The CREATE work item state.
     */
    CREATED(0),

    /**
     * The SUSPEND work item state.
     */
    SUSPENDED(1),

    /**
     * The RUNNING work item state.
     */
    RUNNING(2),

    /**
     * The CANCE LLED work item state.
     */
    CANCELLED(3),

    /**
     * The TERMINA TED work item state.
     */
    TERMINATED(4),

    /**
     * The COMPLE TED work item state.
     */
    COMPLETED(5),
    /**
     * The DELETED work item state.
     */
    DELETED(6);

    public static final int SIZE = 32;
    private int intValue;
    private static HashMap<Integer, WorkItemState> mappings;

    WorkItemState(int value) {
        intValue = value;
        // Registers the constant under its int code for forValue. The codes 0 to 6 use the same
        // numbers as ProcessInstanceState.
        this.getMappings().put(value, this);
    }

    // Created lazily because the constants register themselves before static initializers run
    private static HashMap<Integer, WorkItemState> getMappings() {

        if (mappings == null) {
            synchronized (WorkItemState.class) {
                if (mappings == null) {
                    mappings = new HashMap<>();
                }
            }
        }
        return mappings;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public int getValue() {
        return intValue;
    }

    /**
     * For value.
     *
     * @param value the value
     * @return the work item state
     */
    public static WorkItemState forValue(int value) {
        // Returns null for a code outside 0 to 6, so callers must handle a missing state.
        return getMappings().get(value);
    }
}
