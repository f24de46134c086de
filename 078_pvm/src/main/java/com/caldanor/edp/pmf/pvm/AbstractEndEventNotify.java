/*
 * Base for end-event notifications: after the inherited pre-hook it calls Inactivate and then
 * Ended on the PvmExecution, so listeners run only after both calls.
 */
package com.caldanor.edp.pmf.pvm;

public abstract class AbstractEndEventNotify extends AbstractEventNotify
{
    @Override
    protected void BeforeEventNotify(IPvmExecution execution)
    {
        super.BeforeEventNotify(execution);

        PvmExecution pvmExecution = (PvmExecution)((execution instanceof PvmExecution) ? execution : null);
        pvmExecution.Inactivate();
        pvmExecution.Ended();
    }
}
