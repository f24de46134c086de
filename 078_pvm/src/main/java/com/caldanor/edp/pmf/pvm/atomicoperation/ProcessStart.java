/*
 * Starts a process instance. Before the start event it creates an activity instance for the
 * definition's initial activity and records its ids. After the event it runs ACTIVITY_START on
 * that instance.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.AbstractEventNotify;
import com.caldanor.edp.pmf.pvm.AtomicOperations;
import com.caldanor.edp.pmf.pvm.INormalAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.PvmActivity;
import com.caldanor.edp.pmf.pvm.PvmActivityInstance;
import com.caldanor.edp.pmf.pvm.PvmProcessDefinition;
import com.caldanor.edp.pmf.pvm.PvmProcessInstance;

public class ProcessStart extends AbstractEventNotify implements INormalAtomicOperation {
    @Override
    protected void BeforeEventNotify(IPvmExecution execution) {
        super.BeforeEventNotify(execution);

        PvmProcessInstance processInstance = execution instanceof PvmProcessInstance ? (PvmProcessInstance) execution : null;

        PvmProcessDefinition processDefinition = processInstance.GetProcessDefinition();

        PvmActivity startActivity = processDefinition.GetInitialActity();

        // The instance is created in the process scope and bound to the activity, the definition
        // and the process.
        PvmActivityInstance startActivityInstance = processInstance.CreatePvmActivityInstance();
        startActivityInstance.SetActivity(startActivity);
        startActivityInstance.SetProcessDefinition(processDefinition);
        startActivityInstance.SetProcessInstance(processInstance);

        // The start instance is stored on the process to hand it from this hook to
        // AfterEventNotify.
        processInstance.SetStartActivityInstance(startActivityInstance);

        // These ids stay on the process after the stored reference is cleared.
        processInstance.SetStartActivityDefinitionId(startActivity.GetElementId());
        processInstance.SetStartActivityInstanceId(startActivityInstance.GetId());
    }

    @Override
    protected void AfterEventNotify(IPvmExecution execution) {
        PvmProcessInstance processInstance = execution instanceof PvmProcessInstance ? (PvmProcessInstance) execution : null;

        PvmActivityInstance startActivityInstance = processInstance.GetStartActivityInstance();

        // The stored reference is held only between the two hooks and is cleared before the
        // activity starts.
        processInstance.SetStartActivityInstance(null);
        startActivityInstance.PerformOperation(AtomicOperations.ACTIVITY_START);
    }

    @Override
    protected String GetEventName() {
        return "start";
    }
}
