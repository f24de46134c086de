/*
 * Declares a process unit: its id and code, the QO manager context it belongs to, a settable
 * execute timing, its list of determinations, a boolean canExecute check and executeAction.
 * executeAction declares three reflection-style checked exceptions, so every caller must catch or
 * rethrow them.
 */
package com.caldanor.edp.qdp.api.processunit;

import com.caldanor.edp.qdp.api.action.determination.IPUDetermination;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

import java.util.List;

/**
 * 代码单元接口
 */
public interface IProcessUnit {

    /**
     * Id
     */
    String getId();

    /**
     * 代码
     */
    String getCode();

    /**
     * 所属的QO管理器上下文
     */
    IQOManagerContext getManagerContext();

    /**
     * 执行时机
     */
    PUExecuteTiming getExecuteTiming();

    void setExecuteTiming(PUExecuteTiming value);

    /**
     * 内部的Action
     */
    List<IPUDetermination> getPUDeterminations();

    /**
     * 判断DetermineIf
     */
    boolean canExecute();

    /**
     * 执行Action
     */
    void executeAction() throws IllegalAccessException, NoSuchMethodException, InstantiationException;

}
