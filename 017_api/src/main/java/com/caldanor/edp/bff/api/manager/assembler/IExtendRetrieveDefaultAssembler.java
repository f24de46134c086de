/*
 * Three new-data steps, each given the manager context and a RetrieveDefaultContext carrying
 * default values or a data id in and the new rows out.
 */
package com.caldanor.edp.bff.api.manager.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;

/**
 * A VO's new-data steps.
 */
public interface IExtendRetrieveDefaultAssembler {
    void doBeforeRetrieveDefault(IFSManagerContext context, RetrieveDefaultContext createContext);

    void doRetrieveDefault(IFSManagerContext context, RetrieveDefaultContext createContext);

    void doAfterRetrieveDefault(IFSManagerContext context, RetrieveDefaultContext createContext);
}
