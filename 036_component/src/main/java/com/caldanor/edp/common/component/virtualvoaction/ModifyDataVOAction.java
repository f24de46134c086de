/*
 * Plugs into the modify step with an execute body that does nothing, so a modify request changes
 * no data here.
 */
package com.caldanor.edp.common.component.virtualvoaction;

import com.caldanor.edp.bff.api.manager.context.ModifyContext;
import com.caldanor.edp.bff.spi.action.modify.AbstractModifyAction;

public class ModifyDataVOAction extends AbstractModifyAction {
    public ModifyDataVOAction(ModifyContext context) {
        super(context);
    }

    @Override
    public void execute(){

    }
}
