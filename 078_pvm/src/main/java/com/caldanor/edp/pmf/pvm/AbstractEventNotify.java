/*
 * Template for firing one named event on an execution. Execute runs the pre-hook, then notifies
 * listeners, then the subclass post-hook, always in that order. During notification the event name
 * and source are set on the execution, and cleared afterwards.
 */
package com.caldanor.edp.pmf.pvm;

import java.util.List;

public abstract class AbstractEventNotify implements IAtomicOperation
{
    @Override
    public final void Execute(IPvmExecution execution)
    {
        BeforeEventNotify(execution);
        EventNotify(execution);
        AfterEventNotify(execution);
    }

    protected void BeforeEventNotify(IPvmExecution execution)
    {
    }

    protected abstract void AfterEventNotify(IPvmExecution execution);

    protected abstract String GetEventName();

    protected final PvmElement GetEventSource(IPvmExecution execution)
    {
        // The execution kind picks the source element: the activity definition, else the
        // transition, else the process definition. The first matching check wins.
        PvmActivityInstance pvmActivityInstance = (PvmActivityInstance)((execution instanceof PvmActivityInstance) ? execution : null);
        if (pvmActivityInstance != null)
        {
            return pvmActivityInstance.GetActivity();
        }

        PvmTransitionInstance pvmTransitionInstance = (PvmTransitionInstance)((execution instanceof PvmTransitionInstance) ? execution : null);
        if (pvmTransitionInstance != null)
        {
            return pvmTransitionInstance.GetTransition();
        }

        PvmProcessInstance pvmProcessInstance = (PvmProcessInstance)((execution instanceof PvmProcessInstance) ? execution : null);
        return pvmProcessInstance.GetProcessDefinition();
    }

    private void EventNotify(IPvmExecution execution)
    {
        PvmExecution pvmExecution = (PvmExecution)((execution instanceof PvmExecution) ? execution : null);
        String eventName = GetEventName();
        PvmElement eventSource = GetEventSource(pvmExecution);
        pvmExecution.SetEventName(eventName);
        pvmExecution.SetEventSource(eventSource);
        // Listeners are those registered on the source element under this event name, called in
        // list order. An unknown name yields an empty list, so nothing is notified.
        List<IPvmExecutionListener> executionListeners = eventSource.GetExecutionListeners(eventName);
        for (IPvmExecutionListener listener : executionListeners)
        {
            listener.Notify(pvmExecution);
        }

        // The reset runs only when every listener returns. An exception from a listener propagates
        // before this point and before AfterEventNotify.
        pvmExecution.SetEventName(null);
        pvmExecution.SetEventSource(null);
    }
}
