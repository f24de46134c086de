/*
 * Base for void actions that map changes in the reverse direction; it keeps the
 * ChangeMapperContext from its constructor and exposes it to subclasses through a final getter.
 */
package com.caldanor.edp.bff.spi.action.changemapping;

import com.caldanor.edp.bff.api.manager.context.ChangeMapperContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

public abstract class ChangeReversalMappingAction extends AbstractFSAction<VoidReturnType> {
    private ChangeMapperContext mapperContext;

    protected final ChangeMapperContext getMapContext() {
        return mapperContext;
    }

    protected ChangeReversalMappingAction(ChangeMapperContext context) {
        mapperContext = context;
    }
}
