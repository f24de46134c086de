/*
 * Runs the determinations attached to one processing unit for a single timing, first giving each
 * one the manager context supplied at construction.
 */
package com.caldanor.edp.qdp.api.action;

import com.caldanor.edp.qdp.api.action.determination.IPUDetermination;
import com.caldanor.edp.qdp.api.processunit.IProcessUnit;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;

import java.util.List;
import java.util.stream.Collectors;

public class PUDeterminationExecutor
{
    public PUDeterminationExecutor(IQOManagerContext context) {
        this.managerContext = context;
    }

    private IQOManagerContext managerContext;

    public void execute(IProcessUnit pu, PUDeterminationExecuteTiming timing) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        // Returns at once when the unit has no determination list or the list is empty.
        if(pu.getPUDeterminations() ==null || pu.getPUDeterminations().size()<1) {
            return;
        }
        // Keeps only the determinations whose timing matches the requested one, by enum identity,
        // and keeps their list order.
        List<IPUDetermination> dtms = pu.getPUDeterminations().stream().filter(d->d.getTiming() == timing).collect(Collectors.toList());
        if(dtms.size()<1) {
            return;
        }
        for(IPUDetermination item: dtms) {
            // Assigns this executor's context to every matching item, replacing any earlier
            // context, before calling canExecute. When canExecute returns false, the action is
            // skipped.
            item.setManagerContext(this.managerContext);
            if(item.canExecute()) {
                item.executeAction();
            }
        }
    }
}
