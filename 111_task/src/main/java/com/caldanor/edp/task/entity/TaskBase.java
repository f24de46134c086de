package com.caldanor.edp.task.entity;

/**
 * The common part of a workflow task.
 */
public class TaskBase {
}
