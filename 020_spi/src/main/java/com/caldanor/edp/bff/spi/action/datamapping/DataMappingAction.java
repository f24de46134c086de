/*
 * Base for void data mapping actions; it stores the DataMapperContext given at construction and
 * exposes it to subclasses through a final getter.
 */
package com.caldanor.edp.bff.spi.action.datamapping;

import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

public abstract class DataMappingAction extends AbstractFSAction<VoidReturnType> {
    private DataMapperContext mapContext;
    protected final DataMapperContext getMapContext() {
        return mapContext;
    }

    protected DataMappingAction(DataMapperContext context) {
        mapContext = context;
    }
}
