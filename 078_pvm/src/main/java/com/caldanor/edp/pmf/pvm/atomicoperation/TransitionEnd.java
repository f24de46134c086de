/*
 * Completes a transition instance. It creates the destination activity instance in the same parent
 * scope, links the two by id, removes the transition instance, and runs
 * TRANSITION_NOTIFY_ACTIVITY_START on the new instance.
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

public class TransitionEnd extends AbstractEndEventNotify implements INormalAtomicOperation {
    @Override
    protected void AfterEventNotify(IPvmExecution execution) {
        PvmTransitionInstance transitionInstance = execution instanceof PvmTransitionInstance ? (PvmTransitionInstance) execution : null;

        PvmTransition transition = transitionInstance.GetTransition();

        PvmScopeExecution parentExecution = transitionInstance.GetParentImpl();

        // The destination is created before Remove, so its id can be stored on the transition
        // instance.
        PvmActivityInstance destActivityInstance = parentExecution.CreatePvmActivityInstance();

        transitionInstance.SetDestinationActivityInstanceId(destActivityInstance.GetId());
        transitionInstance.Remove();
        // The source execution id is the one stamped on the transition by
        // TransitionNotifyActivityEnd.
        destActivityInstance.SetPrecursorActivityInstanceId(transition.GetSourceExecutionId());
        destActivityInstance.SetPrecursorActivityDefinitionId(transition.GetSourceActivity().GetElementId());
        destActivityInstance.SetIncomingTransitionDefinitionId(transition.GetElementId());

        // The activity is set last, once all of the precursor data is in place.
        destActivityInstance.SetActivity(transition.GetDestinationActivity());

        destActivityInstance.PerformOperation(AtomicOperations.TRANSITION_NOTIFY_ACTIVITY_START);
    }

    @Override
    protected String GetEventName() {
        return "end";
    }
}
