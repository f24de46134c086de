/*
 * Translates change sets in both directions between a back-end (BE) entity node and the matching
 * VO node. Each direction dispatches on the change type and copies Modify property changes through
 * abstract per-property hooks. It then recurses into child changes by mapping child codes through
 * the shared manager context and asking the subclass for a child convertor, whose node code is set
 * before use. VO-to-BE conversion of an Added change builds a full BE entity accessor, including
 * its child collections, from the VO data through the context's data convertor, while BE-to-VO
 * conversion rejects Added changes.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.api.dataprocessor.IChangeConvertor;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.i18n.MultiLanguageInfo;
import com.caldanor.edp.cef.spi.jsonser.base.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.NotSupportedException;

public abstract class AbstractChangeConvertor implements IChangeConvertor {

    /**
     * 构造
     */
    public AbstractChangeConvertor(IFSManagerContext mgrContext) {
        this.mgrContext = mgrContext;
    }

    /**
     * 后端模型中对应的节点Code
     */
    private String nodeCode;

    public final String getNodeCode() {
        return nodeCode;
    }

    /**
     * Set by the parent convertor before it recurses; convertFromVMChange relies on it to find the
     * BE code and the data convertor for an Added change.
     */
    public final void setNodeCode(String value) {
        nodeCode = value;
    }

    //region 后端变更转换为VO变更

    /**
     * 上下文
     */
    private IFSManagerContext mgrContext;

    protected IFSManagerContext getMgrContext() {
        return mgrContext;
    }

    /**
     * 将后端模型变更转换为VO模型变更
     *
     * @param beChanges
     * @return
     */
    public final IChangeDetail convertFromBEChange(IChangeDetail beChanges) {
        if (beChanges == null) {
            return null;
        }
        // Only Modify and Deleted are converted here; Added throws, Deleted keeps just the data
        // ID, and any other type throws.
        switch (beChanges.getChangeType()) {
            case Added:
                throw new UnsupportedOperationException("目前不支持新增的变更转换");
            case Modify:
                // The VM change keeps the BE data ID; properties are copied into it first, then
                // child changes.
                var modifyChange = new ModifyChangeDetail(beChanges.getDataID());
                convertModifyPropertiesFormBE((ModifyChangeDetail)(beChanges instanceof ModifyChangeDetail ? beChanges : null), modifyChange);
                convertModifyChildChangesFromBE((ModifyChangeDetail)(beChanges instanceof ModifyChangeDetail ? beChanges : null), modifyChange);
                return modifyChange;
            case Deleted:
                return new DeleteChangeDetail(beChanges.getDataID());
            default:
                throw new NotSupportedException();
        }
    }

    private void convertModifyChildChangesFromBE(ModifyChangeDetail beChange, ModifyChangeDetail vmChange) {
        // With no child changes, the VM change is left without child entries.
        if(beChange.getChildChanges() == null || beChange.getChildChanges().size()==0){
            return;
        }
        for(var item : beChange.getChildChanges().entrySet()){
            convertChildChangesFromBE(item.getKey(), item.getValue(), vmChange);
        }

    }

    private void convertChildChangesFromBE(String childCode, Map<String, IChangeDetail> beChildChanges, ModifyChangeDetail vmParentChange) {
        if(beChildChanges==null || beChildChanges.isEmpty()){
            return;
        }
        // Child nodes with no VM counterpart (null or empty mapped code) are dropped from the
        // converted change.
        String vmChildCode = getMgrContext().getVMCodeFromBE(childCode);
        if (StringUtils.isNullOrEmpty(vmChildCode)) {
            return;
        }

        Map<String, IChangeDetail> vmChildChanges = null;
        // Reuses an existing VM child map for this code, so two BE child codes that map to the
        // same VM code merge into one map.
        if (vmParentChange.getChildChanges().containsKey(vmChildCode)) {
            vmChildChanges = vmParentChange.getChildChanges().get(vmChildCode);
        } else {
            vmChildChanges = new HashMap<String, IChangeDetail>(beChildChanges.size());
            vmParentChange.getChildChanges().put(vmChildCode, vmChildChanges);
        }

        // The child convertor is looked up by the VM code and tagged with it before each child
        // change is converted.
        AbstractChangeConvertor childChangeConvertor = getChildChangeConvertor(vmChildCode);
        childChangeConvertor.setNodeCode(vmChildCode);

        for (var item : beChildChanges.values()) {
            // Results are keyed by data ID, so a later change with the same ID replaces an earlier
            // one in the map.
            IChangeDetail targetChildChange = childChangeConvertor.convertFromBEChange(item);
            vmChildChanges.put(targetChildChange.getDataID(), targetChildChange);
        }
    }

    /**
     * 获取子变更转换器
     *
     * @param childCode
     * @return
     */
    protected abstract AbstractChangeConvertor getChildChangeConvertor(String childCode);


    private void convertModifyPropertiesFormBE(ModifyChangeDetail beChange, ModifyChangeDetail vmChange) {

        // Returns early only when both plain property changes and multi-language infos are empty.
        if ((beChange.getPropertyChanges() == null || beChange.getPropertyChanges().size() == 0) && beChange.getMultiLanguageInfos().isEmpty()) {
            return;
        }

        for (var item : beChange.getPropertyChanges().entrySet()) {
            convertModifyPropFromBE(item.getKey(), item.getValue(), vmChange);
        }

        for (var item : beChange.getMultiLanguageInfos().entrySet()) {
            // Multi-language keys carry a _MULTILANGUAGE suffix, and splitting on it keeps the
            // part before it; for example, Name_MULTILANGUAGE becomes Name.
            String propName = item.getKey().split("_MULTILANGUAGE")[0];
            convertMultiLanguageModifyPropFromBE(propName, item.getValue(), vmChange);
        }
    }

    /**
     * 转换属性修改变更
     *
     * @param propCode
     * @param value
     * @param vmlChange
     */
    protected abstract void convertModifyPropFromBE(String propCode, Object value, ModifyChangeDetail vmlChange);

    /**
     * 转换多语属性修改变更
     *
     * @param beElementCode
     * @param beValue
     * @param vmChange
     */
    protected void convertMultiLanguageModifyPropFromBE(String beElementCode, Object beValue, ModifyChangeDetail vmChange)
    {}

    //endregion

    //region VO变更转换为后端变更

    /**
     * 将VO模型变更转换为后端模型变更
     *
     * @param vmChanges
     * @return
     */
    public final IChangeDetail convertFromVMChange(IChangeDetail vmChanges) {
        if (vmChanges == null) {
            return null;
        }
        // Added becomes a complete BE entity, Modify is mapped property by property and then child
        // by child, Deleted keeps only the data ID, and other types throw.
        switch (vmChanges.getChangeType()) {
            case Added:
                var addChange = (AddChangeDetail)(vmChanges instanceof AddChangeDetail ? vmChanges : null);
                //1.获取到对应的BE信息
                var beCode = getMgrContext().getBECodeFromVM(this.getNodeCode());
                // Two objects are created: the accessor returned inside the AddChangeDetail, and
                // an unlistenable data object that is filled from the VO data and then set as the
                // accessor's inner data.
                var beAcsr = (IEntityAccessor)getMgrContext().getLcp().createChildData(beCode, "");
                //设置属性
                var beData = getMgrContext().getLcp().createUnlistenableChildData(beCode, "");
                var convertor = getMgrContext().getDataConvertor().getChildConvertor(this.getNodeCode());
                convertor.convertFromVMData(addChange.getEntityData(), beData);
                beAcsr.setInnerData(beData);
                //创建后代
                beData.getChilds().forEach((key,value) -> {
                    if(value ==null || value.isEmpty()){
                        return ;
                    }
                    var childCollection = beAcsr.createAndSetChildCollection(key);
                    value.forEach(item->{
                        var childAcsr = (IEntityAccessor)getMgrContext().getLcp().createChildData(key, "");
                        childAcsr.setInnerData(item);
                        childCollection.add(childAcsr);
                    });
                });
                return new AddChangeDetail(beAcsr);
            case Modify:
                // Property changes go into the BE change before child changes.
                ModifyChangeDetail beChange = new ModifyChangeDetail(vmChanges.getDataID());
                convertModifyPropertiesFormVM(beChange, (ModifyChangeDetail)(vmChanges instanceof ModifyChangeDetail ? vmChanges : null));
                convertModifyChildChangesFromVM(beChange, (ModifyChangeDetail)(vmChanges instanceof ModifyChangeDetail ? vmChanges : null));
                return beChange;
            case Deleted:
                return new DeleteChangeDetail(vmChanges.getDataID());
            default:
                throw new NotSupportedException();
        }
    }

    private void convertModifyChildChangesFromVM(ModifyChangeDetail beChange, ModifyChangeDetail vmChange) {
        if (vmChange.getChildChanges() == null || vmChange.getChildChanges().size() == 0) {
            return;
        }
        for (var item : vmChange.getChildChanges().entrySet()) {
            convertChildChangesFromVM(item.getKey(), item.getValue(), beChange);
        }
    }

    private void convertChildChangesFromVM(String childCode, Map<String, IChangeDetail> vmChildChanges, ModifyChangeDetail beParent) {
        if (vmChildChanges == null || vmChildChanges.isEmpty()) {
            return;
        }
        // VO child codes with no BE mapping are dropped.
        String beChildCode = getMgrContext().getBECodeFromVM(childCode);
        if ((beChildCode==null || "".equals(beChildCode))) {
            return;
        }

        Map<String, IChangeDetail> beChildChanges = null;
        // Merges into an existing BE child map when several VO codes map to the same BE code.
        if (beParent.getChildChanges().containsKey(beChildCode)) {
            beChildChanges = beParent.getChildChanges().get(beChildCode);
        } else {
            beChildChanges = new HashMap<String, IChangeDetail>(vmChildChanges.size());
            beParent.getChildChanges().put(beChildCode, beChildChanges);
        }

        // Here the child convertor is looked up by the VO code and may be null, in which case
        // these child changes are skipped and the empty BE map already put on the parent stays
        // there.
        AbstractChangeConvertor childChangeConvertor = getChildChangeConvertor(childCode);
        if(childChangeConvertor==null) return;
        // The node code set here is the VO code, which the child's Added branch maps back to a BE
        // code.
        childChangeConvertor.setNodeCode(childCode);
        for (var item : vmChildChanges.values()) {
            IChangeDetail targetChildChange = childChangeConvertor.convertFromVMChange(item);
            beChildChanges.put(targetChildChange.getDataID(), targetChildChange);
        }
    }

    private void convertModifyPropertiesFormVM(ModifyChangeDetail beChange, ModifyChangeDetail vmChange) {
        if ((vmChange.getPropertyChanges() == null || vmChange.getPropertyChanges().size() == 0) && vmChange.getMultiLanguageInfos().isEmpty()) {
            return;
        }
        for (var item : vmChange.getPropertyChanges().entrySet()) {
            convertModifyPropFromVM(item.getKey(), item.getValue(), beChange);
        }

        for (var item : vmChange.getMultiLanguageInfos().entrySet()) {
            // Strips the _MULTILANGUAGE suffix in the same way as the BE-to-VO direction before
            // calling the hook.
            String propName = item.getKey().split("_MULTILANGUAGE")[0];
            convertMultiLanguageModifyPropFromVo(propName, item.getValue(), beChange);
        }
    }
    /**
     * The value must be a MultiLanguageInfo; a clone of it is renamed to the VO label plus
     * _MULTILANGUAGE and stored under that same key, so for label Title both the key and the prop
     * name become Title_MULTILANGUAGE.
     */
    protected void setChangeDetailMultiLanguageInfo(ModifyChangeDetail changeDetail, String voLabelId, Object value) {
        MultiLanguageInfo targetValue = ((MultiLanguageInfo) value).clone();
        targetValue.setPropName(voLabelId + "_MULTILANGUAGE");
        changeDetail.getMultiLanguageInfos().put(voLabelId + "_MULTILANGUAGE", targetValue);
    }
    /**
     * 转换属性修改变更
     *
     * @param propCode
     * @param value
     * @param beChange
     */
    protected abstract void convertModifyPropFromVM(String propCode, Object value, ModifyChangeDetail beChange);

    /**
     * 转换多语属性修改变更
     *
     * @param vmElementCode
     * @param vmValue
     * @param beChange
     */
    protected void convertMultiLanguageModifyPropFromVo(String vmElementCode, Object vmValue, ModifyChangeDetail beChange)
    {}
    //endregion

}
