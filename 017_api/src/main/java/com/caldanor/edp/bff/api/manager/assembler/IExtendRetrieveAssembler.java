/*
 * RetrieveAction calls these three steps in order on one RetrieveContext, mapping BE rows to VO
 * rows between doRetrieve and doAfterRetrieve.
 */
package com.caldanor.edp.bff.api.manager.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.context.RetrieveContext;

/**
 * A VO's retrieve steps.
 */
public interface IExtendRetrieveAssembler {
    void doBeforeRetrieve(IFSManagerContext context, RetrieveContext retrieveContext);

    void doRetrieve(IFSManagerContext context, RetrieveContext retrieveContext);

    void doAfterRetrieve(IFSManagerContext context, RetrieveContext retrieveContext);
}
