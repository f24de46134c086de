/*
 * Pairs an IAtomicOperation with the IPvmExecution to pass to it. Both fields are set
 * independently and are null until set.
 */
package com.caldanor.edp.pmf.pvm;

public class AtomicOperationContext
{
    private IAtomicOperation operation;

    public final IAtomicOperation GetOperation()
    {
        return operation;
    }

    public final void SetOperation(IAtomicOperation value)
    {
        operation = value;
    }

    private IPvmExecution execution;

    public final IPvmExecution GetExecution()
    {
        return execution;
    }

    public final void SetExecution(IPvmExecution value)
    {
        execution = value;
    }
}
