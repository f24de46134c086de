/*
 * Reads a named property of a data object; the ValueGetterConfig options control how the value is
 * read.
 */
package com.caldanor.edp.cef.api;

import com.caldanor.edp.cef.entity.entity.ICefData;

public interface ICefValueGetter {
    Object getValue(ICefData entityData, String propName, ValueGetterConfig config);
}
