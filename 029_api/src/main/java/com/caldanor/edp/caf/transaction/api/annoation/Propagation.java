package com.caldanor.edp.caf.transaction.api.annoation;

/**
 * How a global transaction joins one already running.
 */
public enum Propagation {
}
