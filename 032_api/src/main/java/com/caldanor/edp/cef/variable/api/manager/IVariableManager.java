package com.caldanor.edp.cef.variable.api.manager;

import com.caldanor.edp.cef.api.manager.ICefDataTypeManager;

/**
 * Creates, serializes and reads changes of variable data.
 */
public interface IVariableManager extends ICefDataTypeManager {
}
