/*
 * Creates one new child row under an existing parent path and returns it as view-side (VO) data.
 * execute asks the LCP for business-entity (BE) defaults and builds an empty VO child. It fills
 * that child through the convertor found by walking nodeCodes and through the manager extensions.
 * The entity then assigns defaults while a change listener records them, and the recorded change
 * is nested inside one ModifyChangeDetail per ancestor before the BFF manager applies it.
 * nodeCodes and lierachyIds therefore describe one path: lierachyIds[i] owns the nodeCodes[i]
 * collection.
 */
package com.caldanor.edp.bff.core.action.retrievedefault;

import com.caldanor.edp.bff.api.dataprocessor.IDataConvertor;
import com.caldanor.edp.bff.api.extend.IBffEntityExtend;
import com.caldanor.edp.bff.api.extend.IBffManagerExtend;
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

public class RetrieveDefaultChildAction extends AbstractFSAction<IEntityData> {
    /**
     * Node codes from the root's child collection down to the collection the new row joins; the
     * last code picks the child type created.
     */
    private ArrayList<String> nodeCodes;
    /**
     * Root ID at index 0, then the ID of each deeper ancestor on the path; getEntity reads index i
     * + 1, so there must be at least as many entries as node codes.
     */
    private ArrayList<String> lierachyIds;


    /**
     * 新增子节点
     *
     * @param nodeCodes   子节点的nodeCode
     * @param lierachyIds 新增子节点位置之前的IDList
     */
    public RetrieveDefaultChildAction(ArrayList<String> nodeCodes, ArrayList<String> lierachyIds) {
        this.nodeCodes = nodeCodes;
        this.lierachyIds = lierachyIds;
    }


    @Override
    protected void execute() {

        IEntityData beData = getLcp().retrieveDefaultChild(nodeCodes, lierachyIds);
        AbstractDataConvertor dataConvertor = (AbstractDataConvertor) getDataConvertor(nodeCodes);

        // The last node code decides which VO child type is built, with an empty string as the ID
        // argument.
        Object childData = getContext().getBffManager().createChildData(nodeCodes.get(nodeCodes.size() - 1), "");
        IEntityAccessor vmAccessor = (IEntityAccessor) (childData instanceof IEntityAccessor ? childData : null);
        IEntityData voData = (IEntityData) (vmAccessor.getInnerData() instanceof IEntityData ? vmAccessor.getInnerData() : null);
        // When no convertor exists at this path, no BE fields are copied into the VO.
        if (dataConvertor != null) {
            dataConvertor.convertFromBEData(beData, voData);
        }
        dealExtendMapping(voData, beData);
        // The VO is written back before defaults are assigned, so assignDefaultValue sees the
        // converted and extended data.
        vmAccessor.setInnerData(voData);
        dealDefaultValue(vmAccessor);
        // Reading the accessor again picks up whatever assignDefaultValue wrote.
        IEntityData result = (IEntityData) (vmAccessor.getInnerData() instanceof IEntityData ? vmAccessor.getInnerData() : null);
        setResult(result);
    }

    /**
     * Lets each manager extension copy its own fields from BE to VO; a null or empty extension
     * list does nothing, and an extension with no entity at this path is skipped.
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
     * Follows nodeCodes through the extension's child entities and stops at the first missing
     * level; for example, path [A,B] with no B under A returns null.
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
     * The listener is registered before assignDefaultValue so that the defaults written there are
     * captured as a change; if nothing is captured, the manager is not called.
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
     * Wraps the child's change in parent changes, from the deepest ancestor up to the root. For
     * example, with nodeCodes [A,B], lierachyIds [r,a1] and child change c, i=1 gives modify(a1)
     * with B -> {c.id: c}, then i=0 gives modify(r) with A -> {a1: that change}, and modify(r) is
     * returned.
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
     * Builds the root entity, then takes one child entity per node code: ancestor IDs are used on
     * the way and childId at the last step. For example, [A,B], [r,a1] and c reach r -> A(a1) ->
     * B(c).
     */
    private ICefEntity getEntity(String childId) {
        Object entity = getContext().getBffManager().createEntity(lierachyIds.get(0));
        for (int i = 0; i < nodeCodes.size(); i++) {
            entity = ((ICefEntity) entity).getChildEntity(this.nodeCodes.get(i), i == this.nodeCodes.size() - 1 ? childId : this.lierachyIds.get(i + 1));
        }
        return (ICefEntity) entity;
    }

    /**
     * Starts at the context's root convertor and follows getChildConvertor once per node code; an
     * empty list returns the root itself, and any missing level gives null.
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
