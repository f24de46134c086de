package com.caldanor.edp.qdp.api.action.determination;

import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

/**
 * 数据返回前后确定性
 */
public interface IDTDetermination {
    /**
     * 管理器Context
     */
    IQOManagerContext getManagerContext();

    /**
     * 执行确定性
     */
    void execute();
}
