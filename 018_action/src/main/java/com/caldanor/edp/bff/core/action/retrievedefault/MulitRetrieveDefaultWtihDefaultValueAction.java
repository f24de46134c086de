/*
 * Creates a batch of new child rows under an existing parent chain, one per supplied default
 * value. For each value it turns the VO defaults into BE defaults, has the LCP create the BE child
 * and converts that into a fresh VO child. It then runs the extension mappings and applies the
 * entity defaults and the explicit defaults while a change listener records what they set. That
 * change is wrapped in one modify detail per ancestor and sent to the BFF manager, so the BE side
 * gets the same values. nodeCodes and lierachyIds must have the same length.
 */
package com.caldanor.edp.bff.core.action.retrievedefault;

import com.caldanor.edp.bff.api.dataprocessor.IDataConvertor;
import com.caldanor.edp.bff.api.extend.IBffEntityExtend;
import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.bff.spi.AbstractDataConvertor;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.bff.spi.defaultvalue.DefaultValueUtil;
import com.caldanor.edp.cef.api.changeListener.EntityDataChangeListener;
import com.caldanor.edp.cef.api.dataType.entity.ICefEntity;
import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.udt.entity.IUdtData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MulitRetrieveDefaultWtihDefaultValueAction extends AbstractFSAction<ArrayList<IEntityData>> {

    /**
     * Holds the root id first, then the parent row id at each deeper level, paired index by index
     * with nodeCodes.
     */
    private ArrayList<String> lierachyIds;
    private ArrayList<VoDefaultValue> defaultValues;

    public MulitRetrieveDefaultWtihDefaultValueAction(ArrayList<String> nodeCodes,
            ArrayList<String> lierachyIds, ArrayList<VoDefaultValue> defaultValues) {
        this.nodeCodes = nodeCodes;
        this.lierachyIds = lierachyIds;
        this.defaultValues = defaultValues;
    }

    /**
     * Child node codes from the root down to the node of the new rows; the last entry names the
     * node being created.
     */
    private ArrayList<String> nodeCodes;

    @Override
    protected void execute() {
        // An empty list is rejected rather than answered with an empty result.
        if (defaultValues == null || defaultValues.size() == 0)
            throw new RuntimeException("根据默认值批量新增子表数据时，默认值列表不能为空！");
        ArrayList<IEntityData> dataList = new ArrayList<>(defaultValues.size());
        this.getContext().getBffManager();

        for (VoDefaultValue defaultValue : defaultValues) {
            Map<String, Object> beDefaultValue = DefaultValueUtil
                    .transVoDefaultValueToBe(this.getContext(), defaultValue, this.nodeCodes);
            IEntityData beData = this.getLcp().retrieveDefaultChild(this.nodeCodes, this.lierachyIds, beDefaultValue);
            // Builds an empty VO child of the last node, whose inner data receives the converted
            // BE fields.
            Object childData = this.getContext().getBffManager().createChildData(this.nodeCodes.get(this.nodeCodes.size() - 1), "");
            IEntityAccessor vmAccessor = childData instanceof IEntityAccessor ? (IEntityAccessor) childData : null;
            IEntityData voData = vmAccessor.getInnerData() instanceof IEntityData ? (IEntityData) vmAccessor.getInnerData() : null;
            this.transBeDataToVoData(beData, voData);
            this.dealExtendMapping(voData, beData);
            // The inner data is set back before the defaults are applied, because dealDefaultValue
            // reads and edits it through the accessor.
            vmAccessor.setInnerData(voData);
            this.dealDefaultValue(vmAccessor, defaultValue);
            IEntityData result = vmAccessor.getInnerData() instanceof IEntityData ? (IEntityData) vmAccessor.getInnerData() : null;
            dataList.add(result);
        }

        setResult(dataList);
    }

    private IEntityData transBeDataToVoData(IEntityData beData, IEntityData voData) {
        //数据类型转换
        IDataConvertor dataConvertor = this.getDataConvertor(this.nodeCodes);
        if(dataConvertor!=null) {
            dataConvertor.convertFromBEData(beData,voData);
        }
        return voData;
    }

    private void dealDefaultValue(IEntityAccessor vmAccessor, VoDefaultValue voDefaultValue) {
        IEntityData voData = vmAccessor.getInnerData() instanceof IEntityData ? (IEntityData) vmAccessor.getInnerData() : null;
        EntityDataChangeListener listener = EntityDataChangeListener.createInstance();
        // Registered before any default is assigned, so the entity's own defaults and the explicit
        // values below end up in one recorded change.
        listener.registListener(vmAccessor instanceof ICefData ? (ICefData) vmAccessor : null);
        //根据默认值设置实体
        ICefEntity entinty = this.getEntity(voData.getID());
        entinty.assignDefaultValue(vmAccessor);
        if(voDefaultValue!=null&&voDefaultValue.getDefaultValue()!=null&&voDefaultValue.getDefaultValue().size()>0){
            for(Map.Entry<String,Object> defaultItem:voDefaultValue.getDefaultValue().entrySet()){
                Object value=defaultItem.getValue();
                // Values of UDT type are skipped; only the other values are set through the
                // accessor.
                if(value instanceof IUdtData){
                    continue;
                }
                vmAccessor.setValue(defaultItem.getKey(),defaultItem.getValue());
            }
        }
        IChangeDetail defalutChange = listener.getChange();
        // With no recorded change, nothing is sent to the BE side.
        if(defalutChange!=null) {
            //调beManager应用到BE端实体
            ModifyChangeDetail beChange = this.getChangeDetail(defalutChange instanceof ModifyChangeDetail ? (ModifyChangeDetail) defalutChange : null);
            this.getContext().getBffManager().modify(beChange);
        }
    }

    /**
     * 处理映射关联关系
     *
     * @param voData 目标数据
     * @param beData 源数据 beData
     */
    private void dealExtendMapping(IEntityData voData, IEntityData beData) {
        //将beData的映射关系抽出处理
        List<IBffManagerExtend> extList = this.getContext().getExtList();
        if (extList == null || extList.size() < 1)
            return;
        for (IBffManagerExtend ext : extList) {
            IBffEntityExtend entityExtend = this.getChildEntityExtend(ext);
            if (entityExtend != null) {
                entityExtend.mapData2Vo(voData, beData);
            }
        }
    }

    /**
     * Walks the extension tree down the node codes; a missing child at any level yields null, and
     * dealExtendMapping then skips that extension.
     */
    private IBffEntityExtend getChildEntityExtend(IBffManagerExtend mgrExtend) {

        IBffEntityExtend entityExtend = mgrExtend.getDataTypeExtend();
        for (String nodeCode : this.nodeCodes) {
            entityExtend = entityExtend.getChildEntity(nodeCode);
            if (entityExtend == null) {
                break;
            }
        }
        return entityExtend;
    }

    private ModifyChangeDetail getChangeDetail(ModifyChangeDetail defaultChange) {
        IChangeDetail clonedChange = defaultChange.clone();
        ModifyChangeDetail currentChange = clonedChange instanceof ModifyChangeDetail ? (ModifyChangeDetail) clonedChange : null;
        // Wraps the change from the innermost parent outward. For nodeCodes [A, B] and ids [r, a],
        // step i = 1 puts the row change under node B of parent a. Step i = 0 then puts that under
        // node A of root r.
        for (int i = this.lierachyIds.size() - 1; i >= 0; i--) {
            String nodeCode = this.nodeCodes.get(i);
            ModifyChangeDetail change = new ModifyChangeDetail(this.lierachyIds.get(i));
            HashMap<String, IChangeDetail> childChange = new HashMap<>();
            childChange.put(currentChange.getDataID(), currentChange);
            change.getChildChanges().put(nodeCode, childChange);
            IChangeDetail clonedParentChange = change.clone();
            currentChange = clonedParentChange instanceof ModifyChangeDetail ? (ModifyChangeDetail) clonedParentChange : null;
        }

        return currentChange;
    }

    private ICefEntity getEntity(String childId) {
        // Descends from the root entity. With nodeCodes [A, B] and ids [r, a] it goes from r to
        // child A with id a, then to child B with the new row's id.
        Object entity = this.getContext().getBffManager().createEntity(this.lierachyIds.get(0));
        for (int i = 0; i < this.nodeCodes.size(); i++) {
            entity = ((ICefEntity) entity).getChildEntity(this.nodeCodes.get(i), (i == this.nodeCodes.size() - 1) ? childId : this.lierachyIds.get(i + 1));
        }
        return (ICefEntity) entity;
    }

    private IDataConvertor getDataConvertor(ArrayList<String> nodeCodes) {
        IDataConvertor contextConvertor = this.getContext().getDataConvertor();
        AbstractDataConvertor rootConvertor = contextConvertor instanceof AbstractDataConvertor ? (AbstractDataConvertor) contextConvertor : null;

        // No node codes means the root convertor. Otherwise each level's child convertor is looked
        // up, and null comes back as soon as one is missing, in which case transBeDataToVoData
        // skips the conversion.
        if (nodeCodes.isEmpty()) {
            return rootConvertor;
        }

        AbstractDataConvertor currentConvertor = rootConvertor;
        for (int i = 0; i < nodeCodes.size(); i++) {
            currentConvertor = (AbstractDataConvertor) currentConvertor.getChildConvertor(nodeCodes.get(i));
            if (currentConvertor == null) {
                break;
            }
        }

        return currentConvertor;
    }
}
