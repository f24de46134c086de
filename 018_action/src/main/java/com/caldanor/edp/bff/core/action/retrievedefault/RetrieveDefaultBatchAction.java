/*
 * Creates several new root VO rows, one per default value in the parameter, in the same order.
 * With an assembler manager, each value goes through its own before, create, map and after hook
 * sequence. Without one, the LCP creates each row directly from the converted defaults, and the
 * context's data convertor copies it into a new VO row.
 */
package com.caldanor.edp.bff.core.action.retrievedefault;

import com.caldanor.edp.bff.api.dataprocessor.IDefaultValueConvertor;
import com.caldanor.edp.bff.api.manager.assembler.IAssemblerManager;
import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;
import com.caldanor.edp.bff.entity.RetrieveDefaultParam;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.HashMap;

public class RetrieveDefaultBatchAction extends AbstractFSAction<ArrayList<IEntityData>> {

    private RetrieveDefaultParam param;

    public RetrieveDefaultBatchAction(RetrieveDefaultParam param) {
        this.param = param;
    }

    @Override
    protected void execute() {
        ArrayList<IEntityData> datas = new ArrayList<>();
        // Checked before a path is chosen, so both paths work on a non-empty list.
        if (this.param.getVoDefaultValues() == null || this.param.getVoDefaultValues().size() == 0) {
            throw new RuntimeException("批量新增主表数据,默认值参数为空");
        }

        IAssemblerManager assemblerManager = this.getContext().getAssemblerManager();
        if (assemblerManager == null) {
            this.doDefaultRetrieveDefault();
            return;
        }

        for (VoDefaultValue defaultValue : this.param.getVoDefaultValues()) {
            //新增前操作
            RetrieveDefaultContext createContext = new RetrieveDefaultContext();
            createContext.setVoDefaultValue(defaultValue);
            assemblerManager.getRetrieveDefaultAssembler().doBeforeRetrieveDefault(this.getContext(), createContext);

            //新增
            assemblerManager.getRetrieveDefaultAssembler().doRetrieveDefault(this.getContext(), createContext);

            //映射
            DataMapperContext mapperContext = new DataMapperContext();
            mapperContext.setSourceData(createContext.getRetrieveDefaultData());
            mapperContext.setIsNew(true);
            mapperContext.setVoDefaultValue(defaultValue);
            ArrayList<IEntityData> vmDatas = assemblerManager.getDataMapperAssembler().doDataMapping2Vo(this.getContext(), mapperContext);
            createContext.setRetrieveDefaultResult(vmDatas.get(0));

            //新增后操作
            assemblerManager.getRetrieveDefaultAssembler().doAfterRetrieveDefault(this.getContext(), createContext);

            // Only the first mapped row of each value is collected.
            datas.add(vmDatas.get(0));
        }

        setResult((datas));
    }

    private void doDefaultRetrieveDefault() {
        ArrayList<IEntityData> datas = new ArrayList<>();

        for (VoDefaultValue defaultValue : this.param.getVoDefaultValues()) {
            IDefaultValueConvertor convertor = this.getContext().getDefaultValueConvertor();

            IEntityData beData;
            // A null entry or a missing convertor falls back to creation with no defaults, so the
            // result still holds one row per entry.
            if (defaultValue != null && convertor != null) {
                HashMap<String, Object> beDefault = convertor.convertFromVo(defaultValue);

                beData = this.getLcp().retrieveDefault(beDefault);
            } else {
                beData = this.getLcp().retrieveDefault();
            }

            IEntityData vmData = this.getContext().createData();
            this.getContext().getDataConvertor().convertFromBEData(beData, vmData);

            datas.add(vmData);
        }
        setResult(datas);
    }
}
