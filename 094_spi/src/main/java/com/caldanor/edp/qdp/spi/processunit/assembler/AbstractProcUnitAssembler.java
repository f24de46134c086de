/*
 * Empty abstract base type that the assembler classes extend.
 */
package com.caldanor.edp.qdp.spi.processunit.assembler;

public abstract class AbstractProcUnitAssembler {
}
