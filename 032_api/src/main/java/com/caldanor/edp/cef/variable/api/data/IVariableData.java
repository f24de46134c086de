package com.caldanor.edp.cef.variable.api.data;

import com.caldanor.edp.cef.entity.entity.ICefData;

/**
 * The variables of a session, read and set by name.
 */
public interface IVariableData extends ICefData {
}
