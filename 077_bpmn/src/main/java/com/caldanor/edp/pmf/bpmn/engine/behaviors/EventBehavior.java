package com.caldanor.edp.pmf.bpmn.engine.behaviors;

/**
 * The basic implementation of common event behavior.
 */
public abstract class EventBehavior
        extends FlowNodeBehavior {
}
