/*
 * Converts the "Default" list of inner entity data into VO data. For each item it asks the BFF
 * manager for a new data object and fills its inner data through the data convertor. Every
 * registered extension may then adjust the result. For new data it also applies default values and
 * sends them to the manager as a change. The results, in source order, become the context's target
 * result.
 */
package com.caldanor.edp.bff.spi.action.datamapping;

import com.caldanor.edp.bff.api.dataprocessor.IDataConvertor;
import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.cef.api.changeListener.EntityDataChangeListener;
import com.caldanor.edp.cef.api.dataType.entity.ICefRootEntity;
import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.udt.entity.IUdtData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DefaultDataMappingAction extends DataMappingAction {
    public DefaultDataMappingAction(DataMapperContext context) {
        super(context);
    }

    @Override
    protected void execute() {
        ArrayList<IEntityData> vmDatas = new ArrayList<>();
        IDataConvertor dataConvertor = getContext().getDataConvertor();
        // Without a "Default" entry the target result is not set at all, rather than being set to
        // an empty list.
        if (!getMapContext().getSourceData().containsKey("Default")){
            return;
        }
        for (IEntityData entityData : getMapContext().getSourceData().get("Default")) {
            // A null source item yields a null at the same position, so the results stay aligned
            // with the source list.
            if (entityData == null) {
                vmDatas.add(null);
                continue;
            }
            Object createdData = getContext().getBffManager().createData();
            IEntityAccessor vmAccessor =  (IEntityAccessor) (createdData instanceof IEntityAccessor ? createdData : null);
            IEntityData voData = (IEntityData)((vmAccessor.getInnerData() instanceof IEntityData ? vmAccessor.getInnerData() : null));
            dataConvertor.convertFromBEData(entityData, voData);
            dealExtendMapping(voData, entityData);
            // The converted and extended data goes back into the accessor before defaults are
            // applied, so default assignment works on the mapped values.
            vmAccessor.setInnerData(voData);
            if (getMapContext().getIsNew()) {
                dealDefaultValue(vmAccessor);
            }
            vmDatas.add((IEntityData)((vmAccessor.getInnerData() instanceof IEntityData ? vmAccessor.getInnerData() : null)));
        }
        getMapContext().setTargetResult(vmDatas);
    }

    private void dealExtendMapping(IEntityData voData, IEntityData beData) {
        List<IBffManagerExtend> extList = getContext().getExtList();
        if (extList == null || extList.size() < 1) {
            return;
        }
        for (IBffManagerExtend ext : extList) {
            ext.mapData2Vo(voData, beData);
        }

    }

    private void dealDefaultValue(IEntityData vmAccessor) {
        IEntityData voData = (IEntityData)((((IEntityAccessor)vmAccessor).getInnerData() instanceof IEntityData ? ((IEntityAccessor)vmAccessor).getInnerData() : null));
        // The listener is registered before any default is set, so every value assigned below is
        // captured in the change it returns.
        EntityDataChangeListener listener = EntityDataChangeListener.createInstance();
        listener.registListener(vmAccessor);
        ICefRootEntity entinty = getContext().getBffManager().createEntity(vmAccessor.getID());
        entinty.assignDefaultValue(vmAccessor);
        // Explicit VO defaults run after the entity's own defaults, so for the same property the
        // VO default wins; UDT values are skipped.
        if (getMapContext().getVoDefaultValue()!=null && getMapContext().getVoDefaultValue().getDefaultValue()!=null && getMapContext().getVoDefaultValue().getDefaultValue().size()>0){
            for (Map.Entry<String, Object> defaultItem : getMapContext().getVoDefaultValue().getDefaultValue().entrySet()) {
                Object value = defaultItem.getValue();
                if (value instanceof IUdtData) {
                    //todo 支持UDT类型默认值
                }else{
                    vmAccessor.setValue(defaultItem.getKey(),defaultItem.getValue());
                }
            }
        }

        // Only a non-null collected change is passed to the manager's modify.
        IChangeDetail defalutChange = listener.getChange();
        if (defalutChange != null) {
            getContext().getBffManager().modify(defalutChange);
        }
    }

}
