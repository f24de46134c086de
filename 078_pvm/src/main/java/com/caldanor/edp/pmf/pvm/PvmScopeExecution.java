package com.caldanor.edp.pmf.pvm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Execution that owns child activity and transition instances and its own variables.
 */
public abstract class PvmScopeExecution extends PvmExecution implements IPvmScopeExecution
{
    /**
     * Variables belong to this execution only. The variable methods delegate here and never
     * consult the parent.
     */
    private VariableScopeImpl executionVariableScope = new VariableScopeImpl();

    @Override
    public Object GetVariable(String variableName)
    {
        return executionVariableScope.GetVariable(variableName);
    }

    @Override
    public Map<String, Object> GetVariables()
    {
        return executionVariableScope.GetVariables();
    }

    @Override
    public boolean HasVariable(String variableName)
    {
        return executionVariableScope.HasVariable(variableName);
    }

    @Override
    public void RemoveVariable(String variableName)
    {
        executionVariableScope.RemoveVariable(variableName);
    }

    @Override
    public void RemoveVariables(Collection<String> variableNames)
    {
        executionVariableScope.RemoveVariables(variableNames);
    }

    @Override
    public void SetVariable(String variableName, Object value)
    {
        executionVariableScope.SetVariable(variableName, value);
    }

    @Override
    public void SetVariables(Map<String, Object> variables)
    {
        executionVariableScope.SetVariables(variables);
    }

    protected List<PvmActivityInstance> childActivityInstances;
    /**
     * 获得状态实例列表。
     *
     * @return
     */
    @Override
    public final List<IPvmActivityInstance> GetChildActivityInstances()
    {
        // A copy, so callers can change it without touching the children. The Impl getter returns
        // the live list.
        return new ArrayList<IPvmActivityInstance>(GetChildActivityInstancesImpl());
    }
    public final List<PvmActivityInstance> GetChildActivityInstancesImpl()
    {
        EnsureChildActivityInstancesInitialized();
        return childActivityInstances;
    }
    protected List<PvmTransitionInstance> childTransitionInstances;
    /**
     * 获得转移线实例列表。
     *
     * @return
     */
    @Override
    public final List<IPvmTransitionInstance> GetChildTransitionInstances()
    {
        return new ArrayList<IPvmTransitionInstance>(GetChildTransitionInstancesImpl());
    }
    public final List<PvmTransitionInstance> GetChildTransitionInstancesImpl()
    {
        EnsureChildTransitionInstancesInitialized();
        return childTransitionInstances;
    }

    @Override
    public abstract PvmScope GetScope();

    public PvmActivityInstance CreatePvmActivityInstance()
    {
        PvmActivityInstance createdExecution = NewActivityInstance();

        GetChildActivityInstancesImpl().add(createdExecution);

        // Children share this execution's definition and process instance, so the whole tree uses
        // the same operation queue and stack.
        createdExecution.SetParent(this);
        createdExecution.SetProcessDefinition(GetProcessDefinition());
        createdExecution.SetProcessInstance(GetProcessInstanceImpl());

        return createdExecution;
    }

    public PvmTransitionInstance CreatePvmTransitionInstance()
    {
        PvmTransitionInstance createdExecution = NewTransitionInstance();

        GetChildTransitionInstancesImpl().add(createdExecution);

        createdExecution.SetParent(this);
        createdExecution.SetProcessDefinition(GetProcessDefinition());
        createdExecution.SetProcessInstance(GetProcessInstanceImpl());

        return createdExecution;
    }

    protected void EnsureChildActivityInstancesInitialized()
    {
        // Created on first access, so an execution that never gets children never allocates the
        // list.
        if (childActivityInstances == null)
        {
            childActivityInstances = new ArrayList<PvmActivityInstance>();
        }
    }

    protected void EnsureChildTransitionInstancesInitialized()
    {
        if (childTransitionInstances == null)
        {
            childTransitionInstances = new ArrayList<PvmTransitionInstance>();
        }
    }

    /**
     * create a new execution to be added as a child by this {@link PvmScopeExecution}.
     * Default implementation returns a new instance of {@link PvmActivityInstance}.
     * Subclasses may override this method to return a sub class which fits better their needs.
     *
     * @return
     */
    protected PvmActivityInstance NewActivityInstance()
    {
        return new PvmActivityInstance();
    }

    /**
     * create a new execution to be added as a child by this {@link PvmScopeExecution}.
     * Default implementation returns a new instance of {@link PvmTransitionInstance}.
     * Subclasses may override this method to return a sub class which fits better their needs.
     *
     * @return
     */
    protected PvmTransitionInstance NewTransitionInstance()
    {
        return new PvmTransitionInstance();
    }
}
