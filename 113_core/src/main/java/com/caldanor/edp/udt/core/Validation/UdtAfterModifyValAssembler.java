/*
 * Assembles after-modify validation for a value object, differing from its base only in wrapping
 * the context in a UdtValidationContext; the changeset override simply defers to the base class.
 */
package com.caldanor.edp.udt.core.Validation;

import com.caldanor.edp.cef.api.dataType.base.ICefDataTypeContext;
import com.caldanor.edp.cef.api.dataType.valueObj.ICefValueObjContext;
import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.cef.core.validation.builtinimpls.ValueObjAfterModifyValAssembler;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.udt.api.Udt.IUdtContext;

/**
 * The Udt After Modify Val Assembler
 *
 */
public class UdtAfterModifyValAssembler extends ValueObjAfterModifyValAssembler {
    /**
     * The cast requires the incoming context to be an IUdtContext; any other value-object context
     * fails here with a ClassCastException.
     */
    @Override
    public ICefValidationContext getValidationContext(ICefValueObjContext context){
        return new UdtValidationContext((IUdtContext) context);
    }

    @Override
    public IChangeDetail getChangeset(ICefDataTypeContext context){
        return super.getChangeset(context);
    }
}
