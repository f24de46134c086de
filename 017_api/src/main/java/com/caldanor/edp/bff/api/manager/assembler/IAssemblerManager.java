/*
 * Gives a VO's action code one assembler per step: new data, retrieve, modify, query, delete,
 * save, and data and change mapping. RetrieveAction reads the retrieve and data-mapper assemblers,
 * and SaveAction reads the save assembler. SaveAction saves directly when the save assembler or
 * the whole manager is null.
 */
package com.caldanor.edp.bff.api.manager.assembler;

import com.caldanor.edp.bff.spi.assembler.AbstractChangeMapperAssembler;
import com.caldanor.edp.bff.spi.assembler.AbstractDataMapperAssembler;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendDeleteAssembler;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendModifyAssembler;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendQueryAssembler;

/**
 * The assemblers of a VO with generated code; a VO without one runs its actions directly.
 */
public interface IAssemblerManager {
    IExtendRetrieveDefaultAssembler getRetrieveDefaultAssembler();

    IExtendRetrieveAssembler getRetrieveAssembler();

    AbstractExtendModifyAssembler getModifyAssembler();

    AbstractExtendQueryAssembler getQueryAssembler();

    AbstractExtendDeleteAssembler getDeleteAssembler();

    IExtendSaveAssembler getSaveAssembler();

    AbstractDataMapperAssembler getDataMapperAssembler();

    AbstractChangeMapperAssembler getChangeMapperAssembler();
}
