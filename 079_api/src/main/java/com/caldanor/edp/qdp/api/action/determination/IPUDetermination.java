/*
 * Contract for a PU determination whose context and timing are set from outside; canExecute is
 * separate from executeAction, which may throw checked reflection exceptions.
 */
package com.caldanor.edp.qdp.api.action.determination;

import com.caldanor.edp.qdp.api.action.PUDeterminationExecuteTiming;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

/**
 * PU确定性接口
 */
public interface IPUDetermination {
    /**
     * 上下文
     */
    IQOManagerContext getManagerContext();

    void setManagerContext(IQOManagerContext managerContext);

    /**
     * 时机（执行前后）
     */
    PUDeterminationExecuteTiming getTiming();

    /**
     * Takes a PUDeterminationExecuteTiming, not the QO timing type.
     */
    void setTiming(PUDeterminationExecuteTiming timing);

    /**
     * 判断确定性实体是否能查询，通过时才查询
     */
    boolean canExecute();

    /**
     * 执行动作
     */
    void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException;
}
