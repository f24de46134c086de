/*
 * Creates one child row under a parent path, seeding the LCP with caller-supplied VO default
 * values, and returns the row as VO data. execute converts those values to the BE side, gets BE
 * defaults from the LCP and builds an empty VO child of the last node type. It fills that child
 * through the path's data convertor and every applicable manager extension. It then assigns entity
 * defaults while a listener records them, and the recorded change is nested in ancestor
 * ModifyChangeDetails and applied by the BFF manager.
 */
package com.caldanor.edp.bff.core.action.retrievedefault;

import com.caldanor.edp.bff.api.dataprocessor.IDataConvertor;
import com.caldanor.edp.bff.api.dataprocessor.IDefaultValueConvertor;
import com.caldanor.edp.bff.api.extend.IBffEntityExtend;
import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.bff.spi.AbstractDataConvertor;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.changeListener.EntityDataChangeListener;
import com.caldanor.edp.cef.api.dataType.entity.ICefEntity;
import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetrieveDefaultChildWithDefaultValueAtion extends AbstractFSAction<IEntityData> {
    /**
     * Child-collection codes from the root down to the new row's collection.
     */
    private ArrayList<String> nodeCodes;
    /**
     * Root ID first, then each deeper ancestor ID; it needs at least as many entries as nodeCodes.
     */
    private ArrayList<String> lierachyIds;
    /**
     * VO-side default values; they reach the LCP only after passing through the context's default
     * value convertor.
     */
    private VoDefaultValue defaultValue;


    /**
     * 新增子节点
     *
     * @param nodeCodes    子节点的nodeCode
     * @param lierachyIds  新增子节点位置之前的IDList
     * @param defaultValue 设置默认值
     */
    public RetrieveDefaultChildWithDefaultValueAtion(ArrayList<String> nodeCodes, ArrayList<String> lierachyIds, VoDefaultValue defaultValue) {
        this.nodeCodes = nodeCodes;
        this.lierachyIds = lierachyIds;
        this.defaultValue = defaultValue;
    }


    @Override
    protected void execute() {
        IDefaultValueConvertor valueConvertor = getDefaultValueConvertor();
        // The VO defaults are converted first, so the LCP only receives BE-side values.
        IEntityData beData = getLcp().retrieveDefaultChild(nodeCodes, lierachyIds, valueConvertor.convertFromVo(defaultValue));
        // The VO child is created empty, with an empty string as its ID argument, and is filled
        // only by the conversion and mapping below.
        Object childData = getContext().getBffManager().createChildData(nodeCodes.get(nodeCodes.size() - 1), "");
        IEntityAccessor vmAccessor = (IEntityAccessor) (childData instanceof IEntityAccessor ? childData : null);
        IEntityData voData = (IEntityData) (vmAccessor.getInnerData() instanceof IEntityData ? vmAccessor.getInnerData() : null);
        transBeDataToVoData(beData, voData);
        dealExtendMapping(voData, beData);
        // The inner data is set before defaults are assigned, so the listener's change reflects
        // edits to the filled VO.
        vmAccessor.setInnerData(voData);
        dealDefaultValue(vmAccessor);
        // The result is read from the accessor after defaults, so it includes assigned values.
        IEntityData result = (IEntityData) (vmAccessor.getInnerData() instanceof IEntityData ? vmAccessor.getInnerData() : null);
        setResult(result);
    }

    private IDefaultValueConvertor getDefaultValueConvertor() {
        return getContext().getDefaultValueConvertor();
    }

    /**
     * Copies BE fields into the given VO through the convertor at this path and returns that same
     * VO; with no convertor, the VO is left unchanged.
     */
    private IEntityData transBeDataToVoData(IEntityData beData, IEntityData voData) {
        IDataConvertor dataConvertor = getDataConvertor(nodeCodes);
        if (dataConvertor != null) {
            dataConvertor.convertFromBEData(beData, voData);
        }
        return voData;
    }

    /**
     * The listener is attached before assignDefaultValue so its edits are recorded; a null change
     * means no modify call to the manager.
     */
    private void dealDefaultValue(IEntityAccessor vmAccessor) {
        IEntityData voData = (IEntityData) (vmAccessor.getInnerData() instanceof IEntityData ? vmAccessor.getInnerData() : null);
        EntityDataChangeListener listener = EntityDataChangeListener.createInstance();
        listener.registListener(vmAccessor instanceof ICefData ? (ICefData) vmAccessor : null);
        ICefEntity entinty = getEntity(voData.getID());
        entinty.assignDefaultValue(vmAccessor);
        IChangeDetail defalutChange = listener.getChange();
        if (defalutChange != null) {
            ModifyChangeDetail beChange = getChangeDetail((ModifyChangeDetail) (defalutChange instanceof ModifyChangeDetail ? defalutChange : null));
            getContext().getBffManager().modify(beChange);
        }
    }

    /**
     * Each extension that has an entity at this path maps its own BE data into the VO; a null or
     * empty list returns at once.
     */
    private void dealExtendMapping(IEntityData voData, IEntityData beData) {
        List<IBffManagerExtend> extList = getContext().getExtList();
        if (extList == null || extList.size() < 1)
            return;

        for (IBffManagerExtend ext : extList) {
            IBffEntityExtend entityExtend = getChildEntityExtend(ext);
            if (entityExtend != null)
                entityExtend.mapData2Vo(voData, beData);
        }
    }

    /**
     * Descends the extension tree by node code and gives null once any level is missing.
     */
    private IBffEntityExtend getChildEntityExtend(IBffManagerExtend mgrExtend) {
        IBffEntityExtend entityExtend = mgrExtend.getDataTypeExtend();
        for (String nodeCode : nodeCodes) {
            entityExtend = entityExtend.getChildEntity(nodeCode);
            if (entityExtend == null)
                break;
        }
        return entityExtend;
    }

    /**
     * Nests the change from the deepest ancestor outward. For example, nodeCodes [A,B],
     * lierachyIds [r,a1] and change c give modify(r) {A: {a1: modify(a1) {B: {c.id: c}}}}. Each
     * wrapper is cloned before the next level wraps it.
     */
    private ModifyChangeDetail getChangeDetail(ModifyChangeDetail defaultChange) {

        IChangeDetail clonedChange = defaultChange.clone();
        ModifyChangeDetail currentChange = (ModifyChangeDetail) (clonedChange instanceof ModifyChangeDetail ? clonedChange : null);
        for (int i = lierachyIds.size() - 1; i >= 0; i--) {

            String nodeCode = nodeCodes.get(i);
            ModifyChangeDetail change = new ModifyChangeDetail(lierachyIds.get(i));
            HashMap<String, IChangeDetail> childChange = new HashMap<String, IChangeDetail>();
            childChange.put(currentChange.getDataID(), currentChange);
            change.getChildChanges().put(nodeCode, childChange);

            IChangeDetail clonedParentChange = change.clone();
            currentChange = (ModifyChangeDetail) (clonedParentChange instanceof ModifyChangeDetail ? clonedParentChange : null);
        }
        return currentChange;
    }

    /**
     * Descends from the root entity by node code, passing the next ancestor ID at each step and
     * childId at the last one.
     */
    private ICefEntity getEntity(String childId) {
        Object entity = getContext().getBffManager().createEntity(lierachyIds.get(0));
        for (int i = 0; i < nodeCodes.size(); i++) {
            entity = ((ICefEntity) entity).getChildEntity(this.nodeCodes.get(i), i == this.nodeCodes.size() - 1 ? childId : this.lierachyIds.get(i + 1));
        }
        return (ICefEntity) entity;
    }

    /**
     * Walks from the context's root convertor through child convertors by node code; an empty path
     * returns the root, and a missing step returns null.
     */
    private IDataConvertor getDataConvertor(ArrayList<String> nodeCodes) {

        IDataConvertor convertor = getContext().getDataConvertor();
        AbstractDataConvertor rootConvertor = (AbstractDataConvertor) (convertor instanceof AbstractDataConvertor ? convertor : null);
        if (nodeCodes.isEmpty()) {
            return rootConvertor;
        }
        AbstractDataConvertor currentConvertor = rootConvertor;
        for (int i = 0; i < nodeCodes.size(); i++) {
            currentConvertor = (AbstractDataConvertor) currentConvertor.getChildConvertor(nodeCodes.get(i));
            if (currentConvertor == null) {
                return null;
            }
        }

        return currentConvertor;
    }
}
