package com.caldanor.edp.cef.api.manager.valueObj;

import com.caldanor.edp.cef.api.manager.ICefManagerContext;

/**
 * Context of a value-object manager.
 */
public interface ICefValueObjManagerContext extends ICefManagerContext {
}
