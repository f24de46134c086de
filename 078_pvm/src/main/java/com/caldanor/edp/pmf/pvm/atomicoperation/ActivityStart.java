/*
 * Fires the "start" event for an activity instance and then runs ACTIVITY_EXECUTE on it.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.AbstractEventNotify;
import com.caldanor.edp.pmf.pvm.AtomicOperations;
import com.caldanor.edp.pmf.pvm.INormalAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.PvmActivityInstance;

public class ActivityStart extends AbstractEventNotify implements INormalAtomicOperation {
    @Override
    protected void AfterEventNotify(IPvmExecution execution) {
        PvmActivityInstance activityInstance = execution instanceof PvmActivityInstance ? (PvmActivityInstance) execution : null;
        // Execution happens only after the start event has been notified.
        activityInstance.PerformOperation(AtomicOperations.ACTIVITY_EXECUTE);
    }

    @Override
    protected String GetEventName() {
        return "start";
    }
}
