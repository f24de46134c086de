/*
 * A single-method contract for a step applied to an execution. AbstractEventNotify implements it.
 */
package com.caldanor.edp.pmf.pvm;

public interface IAtomicOperation
{
    void Execute(IPvmExecution execution);
}
