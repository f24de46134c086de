/*
 * Base for void actions that map data in the reverse direction; it keeps the DataMapperContext
 * from its constructor and exposes it through a final getter.
 */
package com.caldanor.edp.bff.spi.action.datamapping;

import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

public abstract class DataReversalMappingAction extends AbstractFSAction<VoidReturnType> {
    private DataMapperContext mapperContext;

    protected final DataMapperContext getMapContext() {
        return mapperContext;
    }

    protected DataReversalMappingAction(DataMapperContext context) {
        mapperContext = context;
    }
}
