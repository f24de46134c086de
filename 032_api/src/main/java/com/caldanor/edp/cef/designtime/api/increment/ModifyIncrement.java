package com.caldanor.edp.cef.designtime.api.increment;

/**
 * An increment that modifies an existing part of a model.
 */
public interface ModifyIncrement {
    IncrementType getIncrementType();
}
