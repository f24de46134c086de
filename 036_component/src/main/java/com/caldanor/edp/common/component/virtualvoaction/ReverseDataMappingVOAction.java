/*
 * Plugs into the reverse data-mapping step with an empty execute body, so this action maps no data
 * back itself.
 */
package com.caldanor.edp.common.component.virtualvoaction;

import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.spi.action.datamapping.DataReversalMappingAction;

public class ReverseDataMappingVOAction extends DataReversalMappingAction{

    public ReverseDataMappingVOAction(DataMapperContext context) {
        super(context);
    }

    @Override
    public void execute(){

    }
}
