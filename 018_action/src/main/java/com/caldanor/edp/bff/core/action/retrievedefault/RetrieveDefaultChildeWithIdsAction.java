/*
 * Creates one child row for each requested ID under the same parent path and returns them as VO
 * data. execute rejects a null or empty ID list and gets BE defaults from the LCP as a map. For
 * each entry it builds an empty VO child, converts BE into it, applies extension mappings and
 * assigns entity defaults. Each captured change is nested in ancestor modify changes and applied
 * through the BFF manager, one row at a time. The results follow the returned map's iteration
 * order.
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
import java.util.Map;

public class RetrieveDefaultChildeWithIdsAction extends AbstractFSAction<ArrayList<IEntityData>> {
    /**
     * Child-collection codes from the root down to the new rows' collection; the last code sets
     * the VO type.
     */
    private ArrayList<String> nodeCodes;
    /**
     * Root ID first, then each deeper ancestor ID; getEntity reads one entry past each non-final
     * node code.
     */
    private ArrayList<String> lierachyIds;
    /**
     * Requested IDs for the new rows; they are used only in the LCP call.
     */
    private ArrayList<String> ids;

    /**
     * 根据传入的Ids获取默认值
     */
    public RetrieveDefaultChildeWithIdsAction(ArrayList<String> nodeCodes, ArrayList<String> lierachyIds, ArrayList<String> ids) {
        this.nodeCodes = nodeCodes;
        this.lierachyIds = lierachyIds;
        this.ids = ids;
    }

    @Override
    protected void execute() {
        if (ids == null || ids.size() == 0)
            throw new RuntimeException("批量新增时，id列表不能为空！");
        // The ID count only sizes the list; its final length is the number of map entries
        // returned.
        ArrayList<IEntityData> dataList = new ArrayList<IEntityData>(ids.size()) ;
        Map<String, IEntityData> beDatas = getLcp().retrieveDefaultChild(nodeCodes, lierachyIds, ids);
        // Each entry gets its own VO, listener and change, so one row's defaults never appear in
        // another row's change; the map keys are not read.
        for (Map.Entry<String, IEntityData> dataEntry : beDatas.entrySet()) {
            IEntityData beData = dataEntry.getValue();
            // Each VO child starts empty, with an empty string as the ID argument, and is filled
            // only from its BE entry.
            Object childData = getContext().getBffManager().createChildData(nodeCodes.get(nodeCodes.size() - 1), "");
            IEntityAccessor vmAccessor = (IEntityAccessor) (childData instanceof IEntityAccessor ? childData : null);
            IEntityData voData = (IEntityData) (vmAccessor.getInnerData() instanceof IEntityData ? vmAccessor.getInnerData() : null);
            transBeDataToVoData(beData, voData);
            dealExtendMapping(voData, beData);
            // Written back before defaults so that assignDefaultValue and the listener act on the
            // filled VO.
            vmAccessor.setInnerData(voData);
            dealDefaultValue(vmAccessor);
            IEntityData result = (IEntityData) (vmAccessor.getInnerData() instanceof IEntityData ? vmAccessor.getInnerData() : null);
            dataList.add(result);
        }
        setResult(dataList);
    }

    /**
     * Copies BE fields into the VO through the path's convertor; with no convertor at this path,
     * the VO stays as created.
     */
    private IEntityData transBeDataToVoData(IEntityData beData, IEntityData voData) {
        IDataConvertor dataConvertor = getDataConvertor(nodeCodes);
        if (dataConvertor != null) {
            dataConvertor.convertFromBEData(beData, voData);
        }
        return voData;
    }

    /**
     * Registers the listener before assigning defaults so the edits become a change; that change
     * is wrapped to root level and sent to modify, and nothing is sent when no change is captured.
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
     * Lets every extension with an entity at this path map BE data into the VO; a null or empty
     * list does nothing.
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
     * Follows nodeCodes down the extension's entities, giving null at the first missing level.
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
     * Wraps the row's change in parents from the deepest ancestor outward; for example, [A,B],
     * [r,a1] and change c end as modify(r) {A: {a1: modify(a1) {B: {c.id: c}}}}.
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
     * Reaches the row's entity from the root ID; for example, [A,B], [r,a1] and childId c walk r
     * -> A(a1) -> B(c).
     */
    private ICefEntity getEntity(String childId) {
        Object entity = getContext().getBffManager().createEntity(lierachyIds.get(0));
        for (int i = 0; i < nodeCodes.size(); i++) {
            entity = ((ICefEntity) entity).getChildEntity(this.nodeCodes.get(i), i == this.nodeCodes.size() - 1 ? childId : this.lierachyIds.get(i + 1));
        }
        return (ICefEntity) entity;
    }

    /**
     * Looks up the convertor one node code at a time from the root; an empty path gives the root,
     * and any missing level gives null.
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
