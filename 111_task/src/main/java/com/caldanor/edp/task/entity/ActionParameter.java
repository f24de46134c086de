package com.caldanor.edp.task.entity;

/**
 * A parameter of a task form or draft, kept in JSON with its registry, draft or RPC definition.
 */
public class ActionParameter {
}
