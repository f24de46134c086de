package com.caldanor.edp.cef.api.rootManager;

import com.caldanor.edp.cef.api.manager.ICefManagerContext;

/**
 * Context of a root-entity manager.
 */
public interface IRootManagerContext extends ICefManagerContext {
}
