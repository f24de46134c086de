package com.caldanor.edp.pmf.bpmn.model;

/**
 * Direction of an association; a new association has none.
 */
public enum AssociationDirection {
    NONE
}
