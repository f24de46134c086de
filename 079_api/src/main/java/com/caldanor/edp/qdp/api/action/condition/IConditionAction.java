/*
 * Contract for an action that runs under a query-object manager context and returns a boolean
 * result.
 */
package com.caldanor.edp.qdp.api.action.condition;

import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

/**
 * 条件动作接口
 */
public interface IConditionAction
{
    IQOManagerContext getManagerContext();

    /**
     * 执行
     * @return 执行结果
     */
    boolean executeAction();
}
