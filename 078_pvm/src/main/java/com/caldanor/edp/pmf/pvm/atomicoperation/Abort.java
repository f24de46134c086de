/*
 * Aborts an execution tree one leaf at a time. For a scope execution it descends through first
 * child activity instances to the deepest one, aborts any sub-process instance attached to that
 * leaf, and then starts the leaf's abort-end. A transition instance is ended directly.
 */
package com.caldanor.edp.pmf.pvm.atomicoperation;

import com.caldanor.edp.pmf.pvm.IAbortAtomicOperation;
import com.caldanor.edp.pmf.pvm.IPvmExecution;
import com.caldanor.edp.pmf.pvm.PvmActivityInstance;
import com.caldanor.edp.pmf.pvm.PvmScopeExecution;
import com.caldanor.edp.pmf.pvm.PvmTransitionInstance;

import java.util.List;

public class Abort implements IAbortAtomicOperation {
    @Override
    public final void Execute(IPvmExecution execution) {
        PvmScopeExecution pvmScopeExecution = execution instanceof PvmScopeExecution ? (PvmScopeExecution) execution : null;
        if (pvmScopeExecution != null) {

            // The abort begins at a leaf. AbortNotifyEnd removes that leaf and passes ABORT to its
            // parent, so a nested tree is taken down from the bottom up.
            PvmScopeExecution firstLeaf = FindFirstLeaf(pvmScopeExecution);

            PvmActivityInstance pvmActivityInstance = firstLeaf instanceof PvmActivityInstance ? (PvmActivityInstance) firstLeaf : null;
            // Only an activity instance can hold a sub-process instance, and that sub-process is
            // aborted before the leaf itself ends.
            if (pvmActivityInstance != null && pvmActivityInstance.GetSubProcessInstanceImpl() != null) {
                pvmActivityInstance.GetSubProcessInstanceImpl().Abort(pvmScopeExecution.GetAbortReason());
            }

            firstLeaf.AbortNotifyEnd(execution.GetAbortReason());
        } else {
            // Executions that are neither scopes nor transition instances are ignored.
            PvmTransitionInstance pvmTransitionInstance = execution instanceof PvmTransitionInstance ? (PvmTransitionInstance) execution : null;
            if(pvmTransitionInstance!=null) {
                pvmTransitionInstance.AbortNotifyEnd(execution.GetAbortReason());
            }
        }
    }

    /**
     * Follows index 0 of the child activity list until it reaches a scope with no child activity
     * instances. Child transition instances are not considered. Example: R with children [A, B],
     * where A has [A1], yields A1; a childless R yields R itself.
     */
    private PvmScopeExecution FindFirstLeaf(PvmScopeExecution pvmScopeExecution) {
        List<PvmActivityInstance> childActivityInstances = pvmScopeExecution.GetChildActivityInstancesImpl();
        if (!childActivityInstances.isEmpty()) {
            return FindFirstLeaf(childActivityInstances.get(0));
        } else {
            return pvmScopeExecution;
        }
    }
}
