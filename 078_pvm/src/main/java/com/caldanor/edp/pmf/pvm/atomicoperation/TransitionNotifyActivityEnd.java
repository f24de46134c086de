/*
 * Leaves an activity instance along its chosen outgoing transitions. After the end event it
 * removes the instance. Then, for each transition, it creates a transition instance in the parent
 * scope and runs TRANSITION_START.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.AbstractEndEventNotify;
import com.caldanor.edp.pmf.pvm.AtomicOperations;
import com.caldanor.edp.pmf.pvm.INormalAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.PvmActivityInstance;
import com.caldanor.edp.pmf.pvm.PvmScopeExecution;
import com.caldanor.edp.pmf.pvm.PvmTransition;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

import java.util.Collections;
import java.util.List;

public class TransitionNotifyActivityEnd extends AbstractEndEventNotify implements INormalAtomicOperation {
    @Override
    protected void AfterEventNotify(IPvmExecution execution) {
        PvmActivityInstance activityInstance = execution instanceof PvmActivityInstance ? (PvmActivityInstance) execution : null;

        // The list is read before SetTransitions(null) detaches it from the instance.
        List<PvmTransition> transitions = activityInstance.GetTransitions();

        String executionId = execution.GetId();

        PvmScopeExecution parentExecution = activityInstance.GetParentImpl();

        activityInstance.SetTransitions(null);
        activityInstance.Remove();

        // The list is reversed in place, so [T1, T2, T3] starts T3 first and T1 last. An empty
        // list starts nothing.
        Collections.reverse(transitions);
        for (PvmTransition transition : transitions) {
            // TransitionEnd reads this id back as the destination's precursor activity instance
            // id.
            transition.SetSourceExecutionId(executionId);

            PvmTransitionInstance takeExecution = parentExecution.CreatePvmTransitionInstance();

            takeExecution.SetTransition(transition);
            takeExecution.SetSourceActivityInstanceId(activityInstance.GetId());
            takeExecution.PerformOperation(AtomicOperations.TRANSITION_START);
        }
    }

    @Override
    protected String GetEventName() {
        return "end";
    }
}
