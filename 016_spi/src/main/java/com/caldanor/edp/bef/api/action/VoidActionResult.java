package com.caldanor.edp.bef.api.action;

/**
 * Result type of an action that returns nothing.
 */
public final class VoidActionResult {
}
