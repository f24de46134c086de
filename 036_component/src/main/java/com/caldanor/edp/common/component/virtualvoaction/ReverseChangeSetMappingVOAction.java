/*
 * Plugs into the reverse change-mapping step with an execute body that does nothing, leaving the
 * change mapper context unchanged by this action.
 */
package com.caldanor.edp.common.component.virtualvoaction;

import com.caldanor.edp.bff.api.manager.context.ChangeMapperContext;
import com.caldanor.edp.bff.spi.action.changemapping.ChangeReversalMappingAction;

public class ReverseChangeSetMappingVOAction extends ChangeReversalMappingAction {
    public ReverseChangeSetMappingVOAction(ChangeMapperContext context) {
        super(context);
    }

    @Override
    public void execute(){

    }
}
