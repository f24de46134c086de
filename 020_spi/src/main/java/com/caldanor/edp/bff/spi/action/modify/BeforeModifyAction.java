package com.caldanor.edp.bff.spi.action.modify;

import com.caldanor.edp.bff.api.manager.context.ModifyContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.VoidReturnType;

/**
 * A VO action that runs before the modify, on the modify request's context.
 */
public abstract class BeforeModifyAction extends AbstractFSAction<VoidReturnType> {
    private final ModifyContext context;

    protected BeforeModifyAction(ModifyContext context) {
        this.context = context;
    }

    protected final ModifyContext getModifyContext() {
        return context;
    }
}
