package com.caldanor.edp.wf.runtime.entity;

/**
 * A variable handed to a process when it starts.
 */
public class BasicVariable {
}
