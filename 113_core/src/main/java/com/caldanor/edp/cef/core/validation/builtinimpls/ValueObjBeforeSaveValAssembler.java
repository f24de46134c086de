package com.caldanor.edp.cef.core.validation.builtinimpls;

/**
 * Validations of a value object that run before save.
 */
public abstract class ValueObjBeforeSaveValAssembler extends ValueObjValAssembler {
}
