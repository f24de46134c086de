/*
 * Builds the property changes for a new sibling node in a parent-reference hierarchy and returns
 * them with CmpUtil's string key in a Tuple2. For a non-root create, the supplier yields the
 * focused node. The new node copies that node's parent element and layer and takes the sequence
 * after the largest one that siblingInfoFun reports for that parent. For a root create,
 * siblingInfoFun is asked with an empty parent element, and the new node either starts at sequence
 * 1 and layer 1 or follows the returned sibling. siblingInfoFun must be set before toCreate in
 * both branches.
 */
package com.caldanor.edp.common.component.tree.treecore;

import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.udt.api.UdtManagerUtils;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.HashMap;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public class CreateParentSibling {
    private final String configId = "com.caldanor.edp.common.commonudt.ParentHierarchyInfo";
    /**
     * Declared as Boolean, so it must be non-null: toCreate unboxes it at its first test.
     */
    private final Boolean isRoot;
    private final String propName;
    /**
     * Takes a parent element and CmpUtil's item0 key and returns the sibling info with the largest
     * sequence under that parent.
     */
    private BiFunction<String, String, IParentHierarchyInfo> siblingInfoFun;

    public CreateParentSibling(Boolean isRoot, String propertyName) {
        this.isRoot = isRoot;
        this.propName = propertyName;
    }

    public Tuple2<ValueObjModifyChangeDetail> toCreate(Supplier<IEntityData> retrieveDefChildDataSup) {
        Tuple2<ValueObjModifyChangeDetail> tuple2 = new Tuple2<>();
        ValueObjModifyChangeDetail udtChange = null;

        // Non-root branch: the focused node is only the template for parent and layer. The
        // sequence comes from the query result.
        if (!isRoot) {
            IEntityData curFocusSiblingNodeData = retrieveDefChildDataSup.get();
            Tuple2<IParentHierarchyInfo> curFocusSiblingNodeHierarchyInfo = CmpUtil.setPropertyName(propName).getPropertyInfo2(curFocusSiblingNodeData,IParentHierarchyInfo.class);
            IParentHierarchyInfo maxSiblingInfo = getSiblingInfoFuc().apply(curFocusSiblingNodeHierarchyInfo.item1.getParentElement(), curFocusSiblingNodeHierarchyInfo.item0);
            // Unboxing here requires the returned info and its Sequence to be non-null. This
            // branch has no fallback, unlike the root branch.
            int maxSiblingSquence = maxSiblingInfo.getSequence();
            tuple2.item0 = curFocusSiblingNodeHierarchyInfo.item0;
            tuple2.item1 = getParentHierarchyInfoChange(curFocusSiblingNodeHierarchyInfo.item1, maxSiblingSquence, false);
        } else {
            IEntityData createNodeData = retrieveDefChildDataSup.get();
            Tuple2<IParentHierarchyInfo> siblingNodeHierarchyInfo = CmpUtil.setPropertyName(propName).getPropertyInfo2(createNodeData, IParentHierarchyInfo.class);
            tuple2.item0 = siblingNodeHierarchyInfo.item0;
            // The returned info serves both as the sequence source and as the template for
            // ParentElement and Layer in the else branch below.
            IParentHierarchyInfo maxSiblingInfo = getSiblingInfoFuc().apply("", siblingNodeHierarchyInfo.item0);
            // With no root sibling, or one without a sequence, the change sets ParentElement null,
            // Sequence 1 and Layer 1.
            if (maxSiblingInfo == null || maxSiblingInfo.getSequence() == null) {
                tuple2.item1 = getParentHierarchyInfoChange(null, 0, true);
            } else {
                // A root sibling at sequence 5 yields Sequence 6 and copies that sibling's
                // ParentElement and Layer.
                tuple2.item1 = getParentHierarchyInfoChange(maxSiblingInfo, maxSiblingInfo.getSequence(), false);
            }
        }
        return tuple2;
    }


    /**
     * Throws a CAFRuntimeException when no query function has been set, so callers must call
     * setSiblingInfoFuc before toCreate.
     */
    public BiFunction<String, String, IParentHierarchyInfo> getSiblingInfoFuc()
    {
        if (siblingInfoFun == null)
        {
            throw new CAFRuntimeException("","5202","请传入查询方法！",null, ExceptionLevel.Warning,true);
        }
        return siblingInfoFun;
    }
    public void setSiblingInfoFuc(BiFunction<String, String, IParentHierarchyInfo> value)
    {
        siblingInfoFun = value;
    }
    /**
     * 设置节点属性值
     */
    private void setCreatedSiblingNodeInfo(String columnName, IParentHierarchyInfo curFocusSiblingNodeHierarchyInfo, int maxSiblingSquence, boolean noNode, HashMap<String, Object> maps){
        // Stores a freshly built IParentHierarchyInfo object in the map under the column name. It
        // does not build a change detail.
        IParentHierarchyInfo info= getParentHierarchyInfo(curFocusSiblingNodeHierarchyInfo, maxSiblingSquence, noNode);
        maps.put(columnName, info);
    }

    /**
     * 获取父层次信息udt
     */
    private IParentHierarchyInfo getParentHierarchyInfo(IParentHierarchyInfo curFocusSiblingNodeHierarchyInfo, int maxSiblingSquence, boolean noNode)
    {
        // Creates an empty ParentHierarchyInfo value through the UDT manager factory, using the
        // same type ID as configId.
        IParentHierarchyInfo info=(IParentHierarchyInfo)(UdtManagerUtils.getUdtFactory().createManager("com.caldanor.edp.common.commonudt.ParentHierarchyInfo").createDataType());

        // When noNode is true, the source info is not read, so it may be null. The result has an
        // empty parent element, sequence 1 and layer 1.
        if (noNode)
        {
            info.setParentElement("");
            info.setSequence(1);
            info.setLayer(1);
        }
        else
        {
            info.setParentElement(curFocusSiblingNodeHierarchyInfo.getParentElement());
            info.setLayer(curFocusSiblingNodeHierarchyInfo.getLayer());
            info.setSequence(maxSiblingSquence + 1);
        }
        info.setIsDetail(true);
        return info;
    }

    /**
     * When isRoot is true, currentParentInfo and maxSquence are ignored. Otherwise both must be
     * non-null: currentParentInfo is dereferenced and maxSquence is unboxed for the addition.
     */
    private ValueObjModifyChangeDetail getParentHierarchyInfoChange(IParentHierarchyInfo currentParentInfo, Integer maxSquence, boolean isRoot) {
        ValueObjModifyChangeDetail change=new ValueObjModifyChangeDetail();
        if (isRoot) {
            // Root nodes get a null ParentElement here, whereas getParentHierarchyInfo uses an
            // empty string for the same case.
            change.getPropertyChanges().put("ParentElement",null);
            change.getPropertyChanges().put("Sequence",1);
            change.getPropertyChanges().put("Layer",1);
        } else {
            change.getPropertyChanges().put("ParentElement",currentParentInfo.getParentElement());
            change.getPropertyChanges().put("Sequence",(maxSquence + 1));
            change.getPropertyChanges().put("Layer",(currentParentInfo.getLayer()));
        }
        change.getPropertyChanges().put("IsDetail",true);
        return change;
    }
}
