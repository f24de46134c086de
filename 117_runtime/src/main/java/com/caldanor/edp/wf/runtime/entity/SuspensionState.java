package com.caldanor.edp.wf.runtime.entity;

/**
 * The Enum SuspensionState.
 */
public enum SuspensionState {
    /**
     * The running state.
     */
    Active,
    /**
     * The suspended state.
     */
    Suspended

}
