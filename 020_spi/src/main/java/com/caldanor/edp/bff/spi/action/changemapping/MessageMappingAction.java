/*
 * Base for void message mapping actions; it stores the MessageMapperContext passed at construction
 * and gives subclasses access through a final getter.
 */
package com.caldanor.edp.bff.spi.action.changemapping;

import com.caldanor.edp.bff.api.manager.context.MessageMapperContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

public abstract class MessageMappingAction extends AbstractFSAction<VoidReturnType> {
    private MessageMapperContext mapContext;
    protected final MessageMapperContext getMapContext() {
        return mapContext;
    }

    protected MessageMappingAction(MessageMapperContext context) {
        mapContext = context;
    }
}
