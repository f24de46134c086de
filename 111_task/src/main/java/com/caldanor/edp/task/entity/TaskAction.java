package com.caldanor.edp.task.entity;

/**
 * An action offered on a task.
 */
public class TaskAction {
}
