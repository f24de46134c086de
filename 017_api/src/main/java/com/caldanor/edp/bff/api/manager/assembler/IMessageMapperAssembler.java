/*
 * Its one step takes a context holding BE messages by source key and a target list for VO
 * messages.
 */
package com.caldanor.edp.bff.api.manager.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.context.MessageMapperContext;

/**
 * Maps BE messages to VO messages.
 */
public interface IMessageMapperAssembler {
    void doMessageMapping2Vo(IFSManagerContext context, MessageMapperContext mappingContext);
}
