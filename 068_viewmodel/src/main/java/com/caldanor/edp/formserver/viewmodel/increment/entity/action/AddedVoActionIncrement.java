/*
 * Holds one view-model action as an added increment. The type is always Added, and the class
 * extends nothing, so it is not a HelpConfigIncrement.
 */
package com.caldanor.edp.formserver.viewmodel.increment.entity.action;

import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.formserver.viewmodel.action.ViewModelAction;

/**
 * Increment for an action added to a view object.
 */
public class AddedVoActionIncrement {
    private ViewModelAction action;

    public IncrementType getIncrementType() {
        return IncrementType.Added;
    }

    public ViewModelAction getAction() {
        return action;
    }

    public void setAction(ViewModelAction value) {
        action = value;
    }
}
