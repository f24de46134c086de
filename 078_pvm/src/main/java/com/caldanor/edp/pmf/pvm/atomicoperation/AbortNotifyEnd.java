/*
 * Finishes an abort after the end event has been notified. A scope execution ends its child
 * transition instances and removes itself, then passes ABORT to its parent unless it is the abort
 * root. A transition instance is only removed.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.AbstractEndEventNotify;
import com.caldanor.edp.pmf.pvm.AtomicOperations;
import com.caldanor.edp.pmf.pvm.IAbortAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.PvmScopeExecution;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

import java.util.ArrayList;

public class AbortNotifyEnd extends AbstractEndEventNotify implements IAbortAtomicOperation {
    @Override
    protected void AfterEventNotify(IPvmExecution execution) {
        PvmScopeExecution pvmScopeExecution = execution instanceof PvmScopeExecution ? (PvmScopeExecution) execution : null;
        if (pvmScopeExecution != null) {

            // Iterates over a copy because ending a child transition instance removes it from the
            // live list.
            ArrayList<PvmTransitionInstance> childTransitionInstances = new ArrayList<PvmTransitionInstance>(pvmScopeExecution.GetChildTransitionInstancesImpl());
            for (PvmTransitionInstance childTransitionInstance : childTransitionInstances) {
                childTransitionInstance.AbortNotifyEnd(execution.GetAbortReason());
            }

            pvmScopeExecution.Remove();

            // The abort root marks where the abort started, and upward propagation stops there.
            if (!pvmScopeExecution.IsAbortRoot()) {

                PvmScopeExecution parent = pvmScopeExecution.GetParentImpl();

                // A top-level execution has no parent, so the abort stops there as well.
                if (parent != null) {
                    parent.PerformOperation(AtomicOperations.ABORT);
                }
            }
        } else {
            PvmTransitionInstance pvmTransitionInstance = execution instanceof PvmTransitionInstance ? (PvmTransitionInstance) execution : null;
            if (pvmTransitionInstance != null) {
                pvmTransitionInstance.Remove();
            }
        }
    }

    @Override
    protected String GetEventName() {
        return "end";
    }
}
