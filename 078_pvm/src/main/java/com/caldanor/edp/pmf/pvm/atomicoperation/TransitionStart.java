/*
 * Fires the "start" event for a transition instance. It then passes the instance to the
 * destination activity's behavior, which decides through IncomingTransitionTryTake how the
 * incoming transition proceeds.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.AbstractEventNotify;
import com.caldanor.edp.pmf.pvm.INormalAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmActivityBehavior;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.PvmActivity;
import com.caldanor.edp.pmf.pvm.PvmException;
import com.caldanor.edp.pmf.pvm.PvmExceptionCodes;
import com.caldanor.edp.pmf.pvm.PvmTransition;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

public class TransitionStart extends AbstractEventNotify implements INormalAtomicOperation {
    @Override
    protected void AfterEventNotify(IPvmExecution execution) {
        PvmTransitionInstance transitionInstance = execution instanceof PvmTransitionInstance ? (PvmTransitionInstance) execution : null;

        PvmTransition transition = transitionInstance.GetTransition();

        PvmActivity destActivity = transition.GetDestinationActivity();

        IPvmActivityBehavior activityBehavior = destActivity.GetActivityBehavior();

        if (activityBehavior == null) {
            // Raises PVM_0019 with the destination's element id. This check is separate from the
            // behavior check in ActivityExecute.
            throw new PvmException(PvmExceptionCodes.PVM_0019.name(), "no behavior specified in activity: [%1$s]", new String[]{destActivity.GetElementId()}, null);
        }

        // The transition moves on only if the behavior continues it, so it can stay pending here.
        activityBehavior.IncomingTransitionTryTake(transitionInstance);
    }

    @Override
    protected String GetEventName() {
        return "start";
    }
}
