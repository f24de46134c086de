/*
 * Ends an activity instance and decides whether its enclosing scope is finished. After the end
 * event the instance is removed. If no sibling activity or transition instance is still active, a
 * process-instance parent runs PROCESS_END. Otherwise the enclosing composite activity's behavior
 * is told that its last execution ended.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.AbstractEndEventNotify;
import com.caldanor.edp.pmf.pvm.AtomicOperations;
import com.caldanor.edp.pmf.pvm.ICompositePvmActivityBehavior;
import com.caldanor.edp.pmf.pvm.INormalAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmActivityBehavior;
import com.caldanor.edp.pmf.pvm.IPvmActivityInstance;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.PvmActivity;
import com.caldanor.edp.pmf.pvm.PvmActivityInstance;
import com.caldanor.edp.pmf.pvm.PvmException;
import com.caldanor.edp.pmf.pvm.PvmExceptionCodes;
import com.caldanor.edp.pmf.pvm.PvmProcessInstance;
import com.caldanor.edp.pmf.pvm.PvmScopeExecution;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

public class ActivityEnd extends AbstractEndEventNotify implements INormalAtomicOperation {
    @Override
    protected void AfterEventNotify(IPvmExecution execution) {
        PvmActivityInstance activityInstance = execution instanceof PvmActivityInstance ? (PvmActivityInstance) execution : null;

        PvmActivity activity = activityInstance.GetActivity();

        PvmScopeExecution parentExecution = activityInstance.GetParentImpl();

        // The id is read before Remove so that it can still be recorded as the process's end
        // activity instance id.
        String activityInstanceId = activityInstance.GetId();

        // Removing first keeps this instance out of the activity check below.
        activityInstance.Remove();

        // Any active sibling means the scope still has work. Example: with children A and B,
        // ending A while B is active returns here, and ending B later continues past both loops.
        for (PvmActivityInstance item : parentExecution.GetChildActivityInstancesImpl()) {
            if (item.IsActive()) {
                return;
            }
        }
        for (PvmTransitionInstance item : parentExecution.GetChildTransitionInstancesImpl()) {
            if (item.IsActive()) {
                return;
            }
        }

        // When the parent is the process instance itself, this activity becomes the recorded end
        // point before the process ends.
        PvmProcessInstance processInstance = parentExecution instanceof PvmProcessInstance ? (PvmProcessInstance) parentExecution : null;

        if (processInstance != null) {
            processInstance.SetEndActivityDefinitionId(activity.GetElementId());
            processInstance.SetEndActivityInstanceId(activityInstanceId);
            processInstance.PerformOperation(AtomicOperations.PROCESS_END);
        } else {
            PvmActivity parentActivity = activity.GetParentActivity();

            // A parent that is neither a process instance nor tied to a parent activity leads to
            // no further step.
            if (parentActivity != null) {
                IPvmActivityBehavior behavior = parentActivity.GetActivityBehavior();
                ICompositePvmActivityBehavior parentActivityBehavior = behavior instanceof ICompositePvmActivityBehavior ? (ICompositePvmActivityBehavior) behavior : null;

                if (parentActivityBehavior != null) {
                    parentActivityBehavior.LastExecutionEnded(parentExecution instanceof IPvmActivityInstance ? (IPvmActivityInstance) parentExecution : null);
                } else {
                    // Raises PVM_0017. The message says a composite activity's behavior must
                    // implement ICompositePvmActivityBehavior.
                    throw new PvmException(PvmExceptionCodes.PVM_0017.name(), "复合活动的 ActivityBehavior 必须实现接口 ICompositePvmActivityBehavior。", null, null);
                }
            }
        }
    }

    @Override
    protected String GetEventName() {
        return "end";
    }
}
