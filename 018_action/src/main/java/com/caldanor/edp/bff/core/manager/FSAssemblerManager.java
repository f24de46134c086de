/*
 * Builds one of each built-in assembler when the manager is created and returns that same instance
 * on every call, so every action run through one manager shares them. The class is
 * package-private. None of its getters returns null, so under this manager SaveAction always takes
 * its before/after path and RetrieveAction always takes its assembler path.
 */
package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bff.api.manager.assembler.IAssemblerManager;
import com.caldanor.edp.bff.api.manager.assembler.IExtendRetrieveAssembler;
import com.caldanor.edp.bff.api.manager.assembler.IExtendRetrieveDefaultAssembler;
import com.caldanor.edp.bff.api.manager.assembler.IExtendSaveAssembler;
import com.caldanor.edp.bff.spi.assembler.AbstractChangeMapperAssembler;
import com.caldanor.edp.bff.spi.assembler.AbstractDataMapperAssembler;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendDeleteAssembler;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendModifyAssembler;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendQueryAssembler;
import com.caldanor.edp.bff.spi.assembler.builtin.DefaultChangeMapperAssembler;
import com.caldanor.edp.bff.spi.assembler.builtin.DefaultDataMapperAssembler;
import com.caldanor.edp.bff.spi.assembler.builtin.DefaultExtendDeleteAssembler;
import com.caldanor.edp.bff.spi.assembler.builtin.DefaultExtendModifyAssembler;
import com.caldanor.edp.bff.spi.assembler.builtin.DefaultExtendQueryAssembler;
import com.caldanor.edp.bff.spi.assembler.builtin.DefaultExtendRetrieveAssembler;
import com.caldanor.edp.bff.spi.assembler.builtin.DefaultExtendSaveAssembler;
import com.caldanor.edp.bff.spi.assembler.builtin.DefaultRetrieveDefaultAssembler;

/**
 * The built-in assemblers of a VO without generated code: each runs the VO's default actions.
 */
class FSAssemblerManager implements IAssemblerManager {
    /**
     * These are final fields made at construction, so swapping an assembler means changing this
     * class, not calling a setter.
     */
    private final IExtendRetrieveDefaultAssembler retrieveDefaultAssembler = new DefaultRetrieveDefaultAssembler();
    /**
     * RetrieveAction calls this one object's three steps in turn for each retrieve.
     */
    private final IExtendRetrieveAssembler retrieveAssembler = new DefaultExtendRetrieveAssembler();
    private final AbstractExtendModifyAssembler modifyAssembler = new DefaultExtendModifyAssembler();
    private final AbstractExtendQueryAssembler queryAssembler = new DefaultExtendQueryAssembler();
    private final AbstractExtendDeleteAssembler deleteAssembler = new DefaultExtendDeleteAssembler();
    /**
     * Never null here, although SaveAction allows for null, so doBeforeSave and doAfterSave always
     * wrap the save.
     */
    private final IExtendSaveAssembler saveAssembler = new DefaultExtendSaveAssembler();
    /**
     * RetrieveAction sends each retrieved BE map through this mapper, and the rows it returns are
     * what the retrieve yields.
     */
    private final AbstractDataMapperAssembler dataMapperAssembler = new DefaultDataMapperAssembler();
    private final AbstractChangeMapperAssembler changeMapperAssembler = new DefaultChangeMapperAssembler();

    @Override
    public IExtendRetrieveDefaultAssembler getRetrieveDefaultAssembler() {
        return retrieveDefaultAssembler;
    }

    @Override
    public IExtendRetrieveAssembler getRetrieveAssembler() {
        return retrieveAssembler;
    }

    @Override
    public AbstractExtendModifyAssembler getModifyAssembler() {
        return modifyAssembler;
    }

    @Override
    public AbstractExtendQueryAssembler getQueryAssembler() {
        return queryAssembler;
    }

    @Override
    public AbstractExtendDeleteAssembler getDeleteAssembler() {
        return deleteAssembler;
    }

    @Override
    public IExtendSaveAssembler getSaveAssembler() {
        // Returns the shared instance, not a new one per call.
        return saveAssembler;
    }

    @Override
    public AbstractDataMapperAssembler getDataMapperAssembler() {
        return dataMapperAssembler;
    }

    @Override
    public AbstractChangeMapperAssembler getChangeMapperAssembler() {
        return changeMapperAssembler;
    }
}
