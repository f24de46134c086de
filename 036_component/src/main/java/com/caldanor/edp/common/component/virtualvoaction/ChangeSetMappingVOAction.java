/*
 * Plugs into the change-mapping step with an execute body that does nothing, so running it alters
 * no mapping state itself.
 */
package com.caldanor.edp.common.component.virtualvoaction;

import com.caldanor.edp.bff.api.manager.context.ChangeMapperContext;
import com.caldanor.edp.bff.spi.action.changemapping.ChangeMappingAction;

public class ChangeSetMappingVOAction extends ChangeMappingAction {

    public ChangeSetMappingVOAction(ChangeMapperContext context) {
        super(context);
    }

    @Override
    public void execute() {

    }
}
