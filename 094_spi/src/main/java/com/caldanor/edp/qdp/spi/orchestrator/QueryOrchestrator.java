/*
 * Base for orchestrators that run a list of process units against one query manager context;
 * subclasses decide the order and threading in execute.
 */
package com.caldanor.edp.qdp.spi.orchestrator;

import com.caldanor.edp.qdp.api.processunit.IProcessUnit;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

import java.util.ArrayList;
import java.util.List;

public abstract class QueryOrchestrator {
    private IQOManagerContext context;
    /// <summary>
    /// 执行动作集合
    /// </summary>
    private List<IProcessUnit> processUnits = new ArrayList<IProcessUnit>();

    /**
     * Replaces the empty default list with the argument itself, so the orchestrator runs whatever
     * list the caller passed, null included.
     */
    protected QueryOrchestrator(IQOManagerContext context, List<IProcessUnit> processUnits) {
        this.context = context;
        this.processUnits = processUnits;
    }

    /// <summary>
    /// 获取执行动作
    /// </summary>
    public List<IProcessUnit> getProcessUnits() {
        // Returns the held list itself rather than a copy, so changes made through it are seen by
        // execute.
        return this.processUnits;
    }

    /// <summary>
    /// 上下文
    /// </summary>
    protected IQOManagerContext getContext() {
        return context;

    }

    /// <summary>
    /// 执行
    /// </summary>
    public abstract void execute() throws IllegalAccessException, NoSuchMethodException, InstantiationException;


}
