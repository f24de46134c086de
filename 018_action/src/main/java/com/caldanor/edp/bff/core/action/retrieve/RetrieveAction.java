/*
 * Chooses between two paths by whether the context has an assembler manager: without one it reads
 * the BE row from the LCP and converts it; with one it runs the retrieve steps and the data mapper
 * around a shared RetrieveContext.
 */
package com.caldanor.edp.bff.core.action.retrieve;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.manager.assembler.IAssemblerManager;
import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.api.manager.context.RetrieveContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;

/**
 * Retrieves one VO row: the BE row through the retrieve assembler (or the LCP), mapped to the VO.
 * The result is null when the row does not exist.
 */
public class RetrieveAction extends AbstractFSAction<IEntityData> {
    private final String dataId;
    private final RetrieveParam retrieveParam;

    public RetrieveAction(String dataId) {
        this(dataId, new RetrieveParam());
    }

    public RetrieveAction(String dataId, RetrieveParam retrieveParam) {
        this.dataId = dataId;
        this.retrieveParam = retrieveParam;
    }

    @Override
    protected void execute() {
        IAssemblerManager assemblerManager = getContext().getAssemblerManager();
        if (assemblerManager == null) {
            // Without a manager the BE row comes straight from the LCP; when it is null the method
            // returns without setting a result.
            IEntityData beData = getLcp().retrieve(dataId, retrieveParam).getData();
            if (beData != null) {
                // The VO row is made by the context and filled by its data convertor, not by the
                // data-mapper assembler.
                IEntityData vmData = getContext().createData();
                getContext().getDataConvertor().convertFromBEData(beData, vmData);
                setResult(vmData);
            }
            return;
        }
        RetrieveContext retrieveContext = new RetrieveContext();
        retrieveContext.getDataIds().add(dataId);
        retrieveContext.setParam(retrieveParam);
        assemblerManager.getRetrieveAssembler().doBeforeRetrieve(getContext(), retrieveContext);
        assemblerManager.getRetrieveAssembler().doRetrieve(getContext(), retrieveContext);
        DataMapperContext mapperContext = new DataMapperContext();
        // This is the same map object, not a copy, so the mapper sees exactly what doRetrieve put
        // there.
        mapperContext.setSourceData(retrieveContext.getRetrieveData());
        ArrayList<IEntityData> vmDatas = assemblerManager.getDataMapperAssembler().doDataMapping2Vo(getContext(), mapperContext);
        // Set before doAfterRetrieve so the after step sees the mapped VO rows.
        retrieveContext.setRetrieveResult(vmDatas);
        assemblerManager.getRetrieveAssembler().doAfterRetrieve(getContext(), retrieveContext);
        // Only the first mapped row is returned; an empty list gives null.
        setResult(vmDatas.isEmpty() ? null : vmDatas.get(0));
    }
}
