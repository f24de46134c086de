/*
 * Base for change mapping actions that return nothing; it keeps the ChangeMapperContext passed at
 * construction and gives subclasses access through a final getter.
 */
package com.caldanor.edp.bff.spi.action.changemapping;

import com.caldanor.edp.bff.api.manager.context.ChangeMapperContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

public abstract class ChangeMappingAction extends AbstractFSAction<VoidReturnType> {

    private ChangeMapperContext mapContext;
    protected final ChangeMapperContext getMapContext() {
        return mapContext;
    }

    protected ChangeMappingAction(ChangeMapperContext context) {
        mapContext = context;
    }
}
