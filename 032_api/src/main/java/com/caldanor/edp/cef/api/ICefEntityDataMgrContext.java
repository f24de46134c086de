package com.caldanor.edp.cef.api;

import com.caldanor.edp.cef.api.manager.ICefManagerContext;

/**
 * 实体管理器上下文
 */
public interface ICefEntityDataMgrContext extends ICefManagerContext {

}
