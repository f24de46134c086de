package com.caldanor.edp.bef.api.action.assembler;

/**
 * Creates the assemblers of a business entity's manager actions.
 */
public interface IMgrActionAssemblerFactory {
}
