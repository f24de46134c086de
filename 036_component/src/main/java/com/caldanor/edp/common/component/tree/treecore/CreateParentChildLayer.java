/*
 * Builds the property changes for a new child under an existing parent, in a hierarchy where each
 * node stores a parent reference, sequence, layer and detail (leaf) flag. toCreate loads the
 * parent through the supplier and reads its IParentHierarchyInfo with CmpUtil. It returns a Tuple2
 * whose item0 is CmpUtil's string key and whose item1 is the change. A leaf parent gets its first
 * child and is then re-retrieved. Any other parent needs setMaxSiblingInfoFunc called first.
 */
package com.caldanor.edp.common.component.tree.treecore;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public class CreateParentChildLayer {
    private final String configId = "com.caldanor.edp.common.commonudt.ParentHierarchyInfo";
    private final IStandardLcp standardLcp;
    private final String parentelement;
    private final String propName;
    /**
     * Takes the parent element and CmpUtil's item0 key and returns the sibling info whose Sequence
     * is treated as the current maximum. It is needed only for non-leaf parents.
     */
    private BiFunction<String, String, IParentHierarchyInfo> maxSiblingInfoFunc;
    public CreateParentChildLayer(IStandardLcp standardLcp, String parentelement, String propertyName) {
        this.standardLcp = standardLcp;
        this.parentelement = parentelement;
        this.propName = propertyName;
    }

    public Tuple2<ValueObjModifyChangeDetail> toCreate(Supplier<IEntityData> retrieveDataSup) {
        Tuple2<ValueObjModifyChangeDetail> tuple2 = new Tuple2<>();
        IEntityData parentNodeData =retrieveDataSup.get();
        Tuple2<IParentHierarchyInfo> parentNodeHierarchyInfo = CmpUtil.setPropertyName(propName).getPropertyInfo2(parentNodeData,IParentHierarchyInfo.class);
        tuple2.item0 = parentNodeHierarchyInfo.item0;
        // For a leaf parent the maximum is taken as 0, so the child gets Sequence 1. The parent's
        // in-memory flag is cleared only after the change is built, and the parent is then
        // retrieved again by its ID.
        if (parentNodeHierarchyInfo.item1.getIsDetail()) {
            tuple2.item1 =getParentHierarchyInfoChange(parentNodeHierarchyInfo.item1, 0);
            parentNodeHierarchyInfo.item1.setIsDetail(false);
            doRetrieve(parentNodeData.getID(), new RetrieveParam());
        } else {
            // The function must return a non-null info here, because getSequence is called on it
            // directly. For example, a maximum of 3 gives the new child Sequence 4.
            IParentHierarchyInfo maxSiblingInfo = getMaxSiblingInfoFunc().apply(parentelement,parentNodeHierarchyInfo.item0);
            tuple2.item1=getParentHierarchyInfoChange(parentNodeHierarchyInfo.item1, maxSiblingInfo.getSequence());
        }
        return tuple2;
    }
    public BiFunction<String, String, IParentHierarchyInfo> getMaxSiblingInfoFunc()
    {
        // Fails with a CAFRuntimeException instead of returning null when no query function was
        // set.
        if (maxSiblingInfoFunc == null)
        {
            throw new CAFRuntimeException("","5202","请传入查询方法！",null, ExceptionLevel.Warning,true);
        }
        return maxSiblingInfoFunc;
    }
    public void setMaxSiblingInfoFunc(BiFunction<String, String, IParentHierarchyInfo> value)
    {
        maxSiblingInfoFunc = value;
    }

    private void doRetrieve(String id, RetrieveParam retrieveParam) {
        standardLcp.retrieve(id, retrieveParam);
    }

    /**
     * ParentElement always comes from the constructor argument, not from the parent's data. Layer
     * is one deeper than the parent, so a parent at layer 2 gives 3.
     */
    private ValueObjModifyChangeDetail getParentHierarchyInfoChange(IParentHierarchyInfo parentNodeHierarchyInfo, int maxSquence) {
        ValueObjModifyChangeDetail change=new ValueObjModifyChangeDetail();
        change.getPropertyChanges().put("ParentElement",parentelement);
        change.getPropertyChanges().put("Sequence",(maxSquence + 1));
        change.getPropertyChanges().put("Layer",(parentNodeHierarchyInfo.getLayer()+ 1));
        change.getPropertyChanges().put("IsDetail",true);
        return change;
    }
}
