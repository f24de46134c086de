/*
 * Ends a process instance. Before the end event it aborts all remaining child activity and
 * transition instances. After the event it removes the instance, and when the process is a
 * sub-process it reports completion to the calling activity's behavior.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.AbstractEndEventNotify;
import com.caldanor.edp.pmf.pvm.INormalAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmActivityBehavior;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.ISubProcessPvmActivityBehavior;
import com.caldanor.edp.pmf.pvm.PvmActivity;
import com.caldanor.edp.pmf.pvm.PvmActivityInstance;
import com.caldanor.edp.pmf.pvm.PvmProcessInstance;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

import java.util.ArrayList;

public class ProcessEnd extends AbstractEndEventNotify implements INormalAtomicOperation {
    @Override
    protected void AfterEventNotify(IPvmExecution execution) {
        PvmProcessInstance processInstance = execution instanceof PvmProcessInstance ? (PvmProcessInstance) execution : null;

        // This is non-null only when the process runs as the sub-process of an activity instance.
        PvmActivityInstance superActivityExecution = processInstance.GetSuperActivityInstance();

        PvmActivity superActivity = superActivityExecution == null ? null : superActivityExecution.GetActivity();

        IPvmActivityBehavior behavior = superActivity == null ? null : superActivity.GetActivityBehavior();

        ISubProcessPvmActivityBehavior superActivityBehavior = superActivity == null ? null : ((behavior instanceof ISubProcessPvmActivityBehavior) ? (ISubProcessPvmActivityBehavior) behavior : null);

        if (superActivityExecution != null) {
            // Completing runs while the process instance is still attached, before Remove.
            superActivityBehavior.Completing(superActivityExecution, processInstance);
        }

        processInstance.Remove();

        if (superActivityExecution != null) {
            // The calling activity's link is cleared before Completed so that it no longer points
            // at the removed process.
            superActivityExecution.SetSubProcessInstance(null);
            superActivityBehavior.Completed(superActivityExecution);
        }
    }

    @Override
    protected void BeforeEventNotify(IPvmExecution execution) {
        super.BeforeEventNotify(execution);

        PvmProcessInstance processInstance = execution instanceof PvmProcessInstance ? (PvmProcessInstance) execution : null;

        // Copies are iterated because aborting a child removes it from the live list. Example: two
        // open activities and one transition in flight give three Abort calls, all with the same
        // reason.
        ArrayList<PvmActivityInstance> childActivityInstances = new ArrayList<PvmActivityInstance>(processInstance.GetChildActivityInstancesImpl());
        for (PvmActivityInstance childActivityInstance : childActivityInstances) {
            childActivityInstance.Abort("ProcessInstance will be end.");
        }

        ArrayList<PvmTransitionInstance> childTransitionInstances = new ArrayList<PvmTransitionInstance>(processInstance.GetChildTransitionInstancesImpl());
        for (PvmTransitionInstance childTransitionInstance : childTransitionInstances) {
            childTransitionInstance.Abort("ProcessInstance will be end.");
        }
    }

    @Override
    protected String GetEventName() {
        return "end";
    }
}
