/*
 * Abstract user task base; all behavior comes from superclasses.
 */
package com.caldanor.edp.pmf.bpmn.engine.behaviors;

public abstract class UserTaskBehavior extends TaskBehavior {
}
