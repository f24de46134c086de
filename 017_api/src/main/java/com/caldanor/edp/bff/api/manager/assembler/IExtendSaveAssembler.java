/*
 * SaveAction calls doBeforeSave before the LCP save and doAfterSave after it, passing both the
 * same SaveContext.
 */
package com.caldanor.edp.bff.api.manager.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.context.SaveContext;

/**
 * A VO's steps around a save.
 */
public interface IExtendSaveAssembler {
    void doBeforeSave(IFSManagerContext context, SaveContext saveContext);

    void doAfterSave(IFSManagerContext context, SaveContext saveContext);
}
