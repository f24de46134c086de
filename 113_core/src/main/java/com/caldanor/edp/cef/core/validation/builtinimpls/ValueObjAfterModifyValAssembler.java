package com.caldanor.edp.cef.core.validation.builtinimpls;

/**
 * Validations of a value object that run after modify.
 */
public abstract class ValueObjAfterModifyValAssembler extends ValueObjValAssembler {
}
