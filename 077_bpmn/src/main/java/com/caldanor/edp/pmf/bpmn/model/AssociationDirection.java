package com.caldanor.edp.pmf.bpmn.model;

/**
 * Direction of an association: none, from source to target, or both ways.
 */
public enum AssociationDirection {
    NONE,
    ONE,
    BOTH
}
