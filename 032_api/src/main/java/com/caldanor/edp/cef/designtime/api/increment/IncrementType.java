package com.caldanor.edp.cef.designtime.api.increment;

/**
 * How a part of a model changed: added, modified or deleted.
 */
public enum IncrementType {
    Added,
    Modify,
    Deleted
}
