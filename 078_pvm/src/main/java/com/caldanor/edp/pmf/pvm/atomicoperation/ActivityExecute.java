/*
 * Runs an activity instance by handing it to its activity's behavior. ACTIVITY_START and
 * TRANSITION_NOTIFY_ACTIVITY_START both lead here.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.INormalAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmActivityBehavior;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.PvmActivity;
import com.caldanor.edp.pmf.pvm.PvmActivityInstance;
import com.caldanor.edp.pmf.pvm.PvmException;
import com.caldanor.edp.pmf.pvm.PvmExceptionCodes;

public class ActivityExecute implements INormalAtomicOperation {
    @Override
    public final void Execute(IPvmExecution execution) {
        // This is a direct cast, so any other execution type causes a ClassCastException.
        PvmActivityInstance activityInstance = (PvmActivityInstance) execution;

        PvmActivity activity = activityInstance.GetActivity();

        IPvmActivityBehavior activityBehavior = activity.GetActivityBehavior();

        if (activityBehavior == null) {
            // Raises PVM_0018, with the activity's element id filling the %1$s placeholder.
            throw new PvmException(PvmExceptionCodes.PVM_0018.name(), "no behavior specified in activity: [%1$s]", new String[]{activity.GetElementId()}, null);
        }

        activityBehavior.Execute(activityInstance);
    }
}
