/*
 * Fires the "take" event for a transition instance and then runs TRANSITION_END on it.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.AbstractEventNotify;
import com.caldanor.edp.pmf.pvm.AtomicOperations;
import com.caldanor.edp.pmf.pvm.INormalAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

public class TransitionTake extends AbstractEventNotify implements INormalAtomicOperation {
    @Override
    protected void AfterEventNotify(IPvmExecution execution) {
        PvmTransitionInstance transitionInstance = execution instanceof PvmTransitionInstance ? (PvmTransitionInstance) execution : null;
        // TRANSITION_END creates and starts the destination activity instance.
        transitionInstance.PerformOperation(AtomicOperations.TRANSITION_END);
    }

    @Override
    protected String GetEventName() {
        return "take";
    }
}
