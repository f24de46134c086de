/*
 * Carries one added help configuration as an increment. Its type is fixed at Added, and
 * HelpConfigIncrementSerializer writes the held config only when it is not null.
 */
package com.caldanor.edp.formserver.viewmodel.increment.entity;

import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;

/**
 * Increment for a help configuration added to a view object.
 */
public class AddedHelpIncrement extends HelpConfigIncrement {
    private ValueHelpConfig helpConfig;

    @Override
    public IncrementType getIncrementType() {
        return IncrementType.Added;
    }

    public ValueHelpConfig getHelpConfig() {
        return helpConfig;
    }

    public void setHelpConfig(ValueHelpConfig value) {
        helpConfig = value;
    }
}
