/*
 * The root execution of one run of a definition, whose scope is the whole definition. Besides
 * start and end ids and the calling activity of a subprocess, it runs atomic operations in two
 * loops: abort operations through a FIFO queue, normal ones through a LIFO stack. An operation
 * that triggers another while a loop runs only adds a context and returns; the outer loop then
 * runs it, so chains of operations run one after another instead of nesting. It also caches one
 * variable scope per activity definition id.
 */
package com.caldanor.edp.pmf.pvm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Stack;

public class PvmProcessInstance extends PvmScopeExecution implements IPvmProcessInstance
{
    private String startActivityDefinitionId;
    private String endActivityDefinitionId;
    private String endActivityInstanceId;
    private PvmActivityInstance startActivityInstance;
    private String startActivityInstanceId;
    /**
     * 调用子流程的活动。
     */
    protected PvmActivityInstance superActivityInstance;

    /**
     * Pending abort contexts, run oldest first; abortIsOperating marks that a loop is already
     * draining the queue.
     */
    private LinkedList<AtomicOperationContext> abortContextQueue = new LinkedList<AtomicOperationContext>();
    private boolean abortIsOperating = false;
    private java.util.Stack<AtomicOperationContext> normalContextStack = new java.util.Stack<AtomicOperationContext>();
    private boolean normalIsOperating = false;
    private Map<String, IPvmVariableScope> activityDefinitionVariableScopeDic = new HashMap<String, IPvmVariableScope>();

    public final IPvmVariableScope GetActivityDefinitionVariableScope(String activityDefinitionId)
    {
        IPvmVariableScope scope=null;
        // For a mapped id the assignment reads the stored scope and the comparison with itself is
        // false, so the cached scope is returned; otherwise a new one is made and stored. Example:
        // two calls with "a" return the same object. HashMap also accepts a null id.
        if(!activityDefinitionVariableScopeDic.containsKey(activityDefinitionId)||(scope=activityDefinitionVariableScopeDic.get(activityDefinitionId))!=scope)
        {
            scope = NewActivityDefinitionVariableScope(activityDefinitionId);
            activityDefinitionVariableScopeDic.put(activityDefinitionId, scope);
        }
        return scope;
    }

    /**
     * The end activity definition id of this process.
     *
     * @see #endActivityInstanceId
     */
    @Override
    public final String GetEndActivityDefinitionId()
    {
        return endActivityDefinitionId;
    }

    @Override
    public final String GetEndActivityInstanceId()
    {
        return endActivityInstanceId;
    }

    @Override
    public PvmScope GetScope()
    {
        // The scope of a process instance is the whole definition, read through the lazily
        // initialized getter.
        return GetProcessDefinition();
    }

    @Override
    public final String GetStartActivityDefinitionId()
    {
        return startActivityDefinitionId;
    }

    @Override
    public final String GetStartActivityInstanceId()
    {
        return startActivityInstanceId;
    }

    @Override
    public final void Start()
    {
        PerformOperation(AtomicOperations.PROCESS_START);
    }

    public final PvmActivityInstance GetStartActivityInstance()
    {
        return startActivityInstance;
    }

    /**
     * 获得调用子流程的活动。
     *
     * @return
     */
    public final PvmActivityInstance GetSuperActivityInstance()
    {
        EnsureSuperActivityInstanceInitialized();
        return superActivityInstance;
    }

    /**
     * 执行终止操作，加入流程实例中的FIFO队列。
     *
     * @param execution
     * @param operation
     */
    public final void PerformAbortOperation(IPvmExecution execution, IAbortAtomicOperation operation)
    {
        AtomicOperationContext context = new AtomicOperationContext();
        context.SetExecution(execution);
        context.SetOperation(operation);
        // The context is queued before the running check, so a call made from inside an executing
        // abort operation waits for the current loop rather than being lost.
        abortContextQueue.offer(context);

        if (!abortIsOperating)
        {
            // The flag is cleared once the loop ends, even if an operation throws, so later calls
            // still run; contexts left in the queue then run with the next call.
            abortIsOperating = true;
            try
            {
                while (!abortContextQueue.isEmpty())
                {
                    AtomicOperationContext currentContext = abortContextQueue.poll();
                    currentContext.GetOperation().Execute(currentContext.GetExecution());
                }
            }
            finally
            {
                abortIsOperating = false;
            }
        }
    }

    public final void PerformNormalOperation(IPvmExecution execution, INormalAtomicOperation operation)
    {
        AtomicOperationContext context = new AtomicOperationContext();
        context.SetExecution(execution);
        context.SetOperation(operation);
        // Last in, first out: if an operation pushes A and then B, B executes before A, and both
        // run before anything pushed earlier.
        normalContextStack.push(context);

        if (!normalIsOperating)
        {
            // The finally below plays the same role as in the abort loop; contexts left after an
            // exception run with the next call.
            normalIsOperating = true;
            try
            {
                while (normalContextStack.size() > 0)
                {
                    AtomicOperationContext currentContext = normalContextStack.pop();
                    currentContext.GetOperation().Execute(currentContext.GetExecution());
                }
            }
            finally
            {
                normalIsOperating = false;
            }
        }
    }

    public final void SetEndActivityDefinitionId(String value)
    {
        endActivityDefinitionId = value;
    }

    public final void SetEndActivityInstanceId(String value)
    {
        endActivityInstanceId = value;
    }

    public final void SetStartActivityInstance(PvmActivityInstance value)
    {
        startActivityInstance = value;
    }

    public final void SetStartActivityDefinitionId(String value)
    {
        startActivityDefinitionId = value;
    }

    public final void SetStartActivityInstanceId(String value)
    {
        startActivityInstanceId = value;
    }

    protected void SetSuperActivityInstance(PvmActivityInstance pvmActivityInstance)
    {
        superActivityInstance = pvmActivityInstance;
        // 如果superActivity为空，则表示当前流程实例为顶级流程，不需要进行处理
        if (pvmActivityInstance != null)
        {
            // The back link lets the calling activity instance reach this subprocess instance as
            // well.
            pvmActivityInstance.SetSubProcessInstance(this);
        }
    }

    // empty lazy initializers in default implementation
    protected void EnsureSuperActivityInstanceInitialized()
    {
    }

    /**
     * Override this method to use custom {@link IPvmVariableScope} implementations.
     *
     * @param activityDefinitionId
     * @return
     */
    protected IPvmVariableScope NewActivityDefinitionVariableScope(String activityDefinitionId)
    {
        // Called only on the first request for an id; the default is a fresh in-memory
        // VariableScopeImpl.
        return new VariableScopeImpl();
    }
}
