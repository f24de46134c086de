/*
 * Produces one new root VO row filled with default values. When the context has an assembler
 * manager, creation runs through its hooks in order: before, create, map to VO, after. Otherwise
 * the LCP creates the BE row directly, and the context's data convertor copies it into a new VO
 * row.
 */
package com.caldanor.edp.bff.core.action.retrievedefault;

import com.caldanor.edp.bff.api.dataprocessor.IDefaultValueConvertor;
import com.caldanor.edp.bff.api.manager.assembler.IAssemblerManager;
import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.HashMap;

public class RetrieveDefaultAction extends AbstractFSAction<IEntityData> {

    private VoDefaultValue defaultValue;
    private String dataId;

    /**
     * Leaves both the default value and the id null, so the fallback path calls the no-argument
     * retrieveDefault.
     */
    public RetrieveDefaultAction() {

    }

    public RetrieveDefaultAction(VoDefaultValue defaultValue) {
        this.defaultValue = defaultValue;
    }

    public RetrieveDefaultAction(String dataId) {
        this.dataId = dataId;
    }

    @Override
    protected void execute() {

        IAssemblerManager assemblerManager = this.getContext().getAssemblerManager();
        if (assemblerManager == null) {
            this.doDefaultRetrieveDefault();
            return;
        }

        //新增前操作
        RetrieveDefaultContext createContext = new RetrieveDefaultContext();
        createContext.setVoDefaultValue(this.defaultValue);
        createContext.setDataId(this.dataId);
        // The same context object carries the inputs, the created BE data and then the mapped
        // result through all three hook calls.
        assemblerManager.getRetrieveDefaultAssembler().doBeforeRetrieveDefault(this.getContext(), createContext);

        //新增
        assemblerManager.getRetrieveDefaultAssembler().doRetrieveDefault(this.getContext(), createContext);

        //映射
        DataMapperContext mapperContext = new DataMapperContext();
        mapperContext.setSourceData(createContext.getRetrieveDefaultData());
        mapperContext.setIsNew(true);
        mapperContext.setVoDefaultValue(this.defaultValue);
        ArrayList<IEntityData> vmDatas = assemblerManager.getDataMapperAssembler().doDataMapping2Vo(this.getContext(), mapperContext);
        // Only the first mapped row is used, both for the after hook and as the result.
        createContext.setRetrieveDefaultResult(vmDatas.get(0));

        //新增后操作
        assemblerManager.getRetrieveDefaultAssembler().doAfterRetrieveDefault(this.getContext(), createContext);

        setResult((vmDatas.get(0)));
    }

    private void doDefaultRetrieveDefault() {
        IDefaultValueConvertor convertor = this.getContext().getDefaultValueConvertor();

        IEntityData beData;
        // A default value is used only when a convertor exists. Otherwise a non-empty dataId is
        // tried, and with neither the plain default creation runs.
        if (this.defaultValue != null && convertor != null) {
            HashMap<String, Object> beDefault = convertor.convertFromVo(this.defaultValue);

            beData = this.getLcp().retrieveDefault(beDefault);
        } else if (this.dataId != null && !this.dataId.isEmpty()) {
            beData = this.getLcp().retrieveDefault(this.dataId);
        } else {
            beData = this.getLcp().retrieveDefault();
        }

        IEntityData vmData = this.getContext().createData();
        this.getContext().getDataConvertor().convertFromBEData(beData, vmData);

        setResult(vmData);
    }
}
