package com.caldanor.edp.cef.api;

import com.caldanor.edp.cef.api.manager.ICefManagerContext;

/**
 * udt管理器上下文
 */
public interface ICefDataTypeMgrContext extends ICefManagerContext {
}
