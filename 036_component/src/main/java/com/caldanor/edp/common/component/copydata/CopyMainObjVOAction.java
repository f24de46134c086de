/*
 * Copies selected fields of one stored record, and of chosen child rows at any depth, into a
 * freshly created default record. The field selection arrives as JSON shaped like
 * ElementsParamInfo. Each selected value is gathered into one ModifyChangeDetail keyed by the new
 * record's ID, with nested change sets for copied child rows. A single modify call then applies
 * the whole set, and the saved copy is read back as the result. A dataId holding commas is handed
 * to CopyChildObjVOAction instead.
 */
package com.caldanor.edp.common.component.copydata;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.api.repository.INestedRepository;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.entity.entity.IValuesContainer;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ComplexUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.SimpleUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.api.UdtManagerUtils;
import com.caldanor.edp.udt.core.Manager.AbstractUdtManager;
import com.caldanor.edp.udt.entity.ISimpleUdtData;

import java.util.ArrayList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CopyMainObjVOAction extends AbstractFSAction<IEntityData> {

    /**
     * 主表数据ID
     */
    private String dataId;
    /**
     * 需要复制的字段对象
     */
    private String copiedFields;

    private final Logger logger = LoggerFactory.getLogger(CopyMainObjVOAction.class);

    public CopyMainObjVOAction(String dataId, String copiedFields) {
        this.dataId = dataId;
        this.copiedFields = copiedFields;
    }


    /**
     * The order of steps matters: the copy target must exist before its ID can key the change set,
     * and all child change sets must be attached before the one modify call that applies them.
     */
    @Override
    protected void execute() {
        // A null field selection returns without calling setResult, so the caller gets whatever
        // result the base action holds by default.
        if (copiedFields == null) {
            return;
        }

        // 多行复制数据
        if (dataId.contains(",")) {
            // A comma in dataId marks several rows to copy; that case is handled entirely by
            // CopyChildObjVOAction, and its return value becomes this action's result.
            CopyChildObjVOAction copyChildObjVOAction = new CopyChildObjVOAction(dataId, copiedFields, this.getContext());
            this.setResult(copyChildObjVOAction.execute());
            return;
        }

        ObjectMapper objectMapper = new ObjectMapper();
        ElementsParamInfo paramInfo = null;
        try {
            // The JSON maps onto the nodeCode, elements and childObjects properties, e.g.
            // {"nodeCode":"Order","elements":["Code"],"childObjects":[{"nodeCode":"Items","elements":["Qty"]}]};
            // any parse failure is rethrown unchecked with a fixed message.
            paramInfo = objectMapper.readValue(this.copiedFields, ElementsParamInfo.class);
        } catch (JsonProcessingException e) {
            throw new RuntimeException("读取复制字段失败");
        }
        IEntityData queryData = this.getContext().getBffManager().retrieve(this.dataId, null);
        if (queryData == null) {
            throw new RuntimeException("dataID主表数据不存在");
        }

        // The default record is the copy target, and its ID is what the change detail below and
        // later the re-read refer to.
        IEntityData cloneData = this.getContext().getBffManager().retrieveDefault();

        ModifyChangeDetail modifyChangeDetail = new ModifyChangeDetail(cloneData.getID());

        // Field metadata is looked up under the node code given in the JSON, and the resource
        // found there is cast to CefEntityResInfoImpl.
        Map<String, DataTypePropertyInfo> propertyInfos = ((CefEntityResInfoImpl) getContext().getModelResourceInfo().getCustomResource(paramInfo.getNodeCode())).getEntityTypeInfo().getPropertyInfos();

        for (String prop : paramInfo.getElements()) {
            DataTypePropertyInfo dataTypePropertyInfo = null;
            // 处理如果查询的数据没有复制的字段属性跳过此次循环
            if (!propertyInfos.containsKey(prop))
                continue;
            dataTypePropertyInfo = propertyInfos.get(prop);
            // 处理关联字段，其中枚举字段属于String类型不需要特殊处理,对于UDT类型字段需要进行处理
            if (dataTypePropertyInfo.getFieldType() == FieldType.Udt) {
                // UDT fields are written as a nested value-object change keyed by the UDT's own
                // property names, not as one plain value. A UDT field whose object info is neither
                // simple nor complex adds nothing to the change set.
                ValueObjModifyChangeDetail valueObjModifyChangeDetail = new ValueObjModifyChangeDetail();
                // 如果是简单类型的udt字段
                if (dataTypePropertyInfo.getObjectInfo() instanceof SimpleUdtPropertyInfo) {
                    this.setSimpleUdtChangeDetail(dataTypePropertyInfo, queryData, valueObjModifyChangeDetail);
                    // 添加字段到更改明细中
                    modifyChangeDetail.getPropertyChanges().put(prop, valueObjModifyChangeDetail);
                } else if (dataTypePropertyInfo.getObjectInfo() instanceof ComplexUdtPropertyInfo) {
                    this.setComplexUdtChangeDetail(dataTypePropertyInfo, queryData, valueObjModifyChangeDetail);
                    modifyChangeDetail.getPropertyChanges().put(prop, valueObjModifyChangeDetail);
                }
            } else {
                // Plain fields, which include enum fields stored as strings, are set on the clone
                // and also recorded in the change detail; only the change detail reaches modify.
                cloneData.setValue(prop, queryData.getValue(prop));
                modifyChangeDetail.putItem(prop, cloneData.getValue(prop));
            }
        }


        // Both path lists start empty for the main record; copyChildData extends them one level
        // per recursion.
        ArrayList<String> nodeCodes = new ArrayList<>();
        ArrayList<String> dataIds = new ArrayList<>();

        this.copyChildData(queryData, cloneData, paramInfo, modifyChangeDetail, nodeCodes, dataIds);

        // This one call applies the main record's field changes and every nested child change set
        // attached by copyChildData.
        this.getContext().getBffManager().modify(modifyChangeDetail);


        // The record is read again so the result reflects what modify stored, including child
        // rows.
        cloneData = this.getContext().getBffManager().retrieve(cloneData.getID());

        this.setResult(cloneData);
    }

    /**
     * 设置简单类型的变更ChangeDetail
     */
    private void setSimpleUdtChangeDetail(DataTypePropertyInfo dataTypePropertyInfo, IEntityData queryData, ValueObjModifyChangeDetail valueObjModifyChangeDetail) {
        // The UDT repository is found from the field's UDT config ID, and its model supplies the
        // value-object property names.
        SimpleUdtPropertyInfo simpleUdtPropertyInfo = (SimpleUdtPropertyInfo) dataTypePropertyInfo.getObjectInfo();
        INestedRepository repository = UdtManagerUtils.getUdtRepositoryFactory().createRepository(simpleUdtPropertyInfo.getUdtConfigId());
        CefValueObjResInfo cefValueObjResInfo = ((AbstractUdtManager) repository.getManager()).getModelInfo().getValueObjResInfo();
        Map<String, DataTypePropertyInfo> udtProps = cefValueObjResInfo.getEntityTypeInfo().getPropertyInfos();
        String key = "";
        // After the loop, key holds the last property name the map yields; for a UDT with one
        // property, that is its only name.
        for (Map.Entry<String, DataTypePropertyInfo> entry : udtProps.entrySet()) {
            key = entry.getKey();
        }
        // This expects the source field to hold a non-null ISimpleUdtData, whose single value is
        // stored under that key.
        valueObjModifyChangeDetail.getPropertyChanges().put(key, ((ISimpleUdtData) queryData.getValue(dataTypePropertyInfo.getPropertyName())).getValue());
    }

    /**
     * 设置复杂类型的变更ChangeDetail
     */
    private void setComplexUdtChangeDetail(DataTypePropertyInfo dataTypePropertyInfo, IEntityData queryData, ValueObjModifyChangeDetail valueObjModifyChangeDetail) {
        ComplexUdtPropertyInfo complexUdtPropertyInfo = (ComplexUdtPropertyInfo) dataTypePropertyInfo.getObjectInfo();
        INestedRepository repository = UdtManagerUtils.getUdtRepositoryFactory().createRepository(complexUdtPropertyInfo.getUdtConfigId());
        CefValueObjResInfo cefValueObjResInfo = ((AbstractUdtManager) repository.getManager()).getModelInfo().getValueObjResInfo();
        Map<String, DataTypePropertyInfo> udtProps = cefValueObjResInfo.getEntityTypeInfo().getPropertyInfos();
        // Each property of the complex UDT is copied by name from the source field, which is read
        // as an IValuesContainer, so the value-object change covers all its members.
        for (Map.Entry<String, DataTypePropertyInfo> entry : udtProps.entrySet()) {
            valueObjModifyChangeDetail.getPropertyChanges().put(entry.getKey(), ((IValuesContainer) queryData.getValue(dataTypePropertyInfo.getPropertyName())).getValue(entry.getKey()));
        }
    }

    /**
     * Copies the selected child rows under entityData into new child rows of cloneData, recursing
     * per childObjects level. nodeCodes and dataIds are the node path and the copy-side parent IDs
     * from the root down to cloneData. The new rows' change sets are attached to
     * modifyChangeDetail, which the caller applies.
     */
    private void copyChildData(IEntityData entityData, IEntityData cloneData, ElementsParamInfo paramInfo, ModifyChangeDetail modifyChangeDetail, ArrayList<String> nodeCodes, ArrayList<String> dataIds) {
        // An absent or empty childObjects list ends this branch of the recursion.
        if (paramInfo.getChildObjects() == null || paramInfo.getChildObjects().size() == 0)
            return;
        for (ElementsParamInfo childParam : paramInfo.getChildObjects()) {
            // A child entry without selected fields copies no rows at all, and its own
            // childObjects are not visited.
            if (childParam == null || childParam.getElements() == null || childParam.getElements().size() == 0)
                continue;
            IEntityDataCollection childCollection = entityData.getChilds().get(childParam.getNodeCode());
            if (childCollection == null || childCollection.size() == 0)
                continue;
            // Both lists are copied before extending them, so sibling child nodes never see each
            // other's path entries. For example, at the top, child "Items" gets ["Items"] and
            // [cloneId]; a grandchild "Sub" under one of its rows gets ["Items","Sub"] and
            // [cloneId, newItemId].
            ArrayList<String> childNodeCodes = new ArrayList<>();
            ArrayList<String> parentIds = new ArrayList<>();
            for (String nodeCode : nodeCodes) {
                childNodeCodes.add(nodeCode);
            }
            childNodeCodes.add(childParam.getNodeCode());
            for (String dataId : dataIds) {
                parentIds.add(dataId);
            }
            parentIds.add(cloneData.getID());

            Map<String, DataTypePropertyInfo> propertyInfos = ((CefEntityResInfoImpl) getContext().getModelResourceInfo().getCustomResource(childParam.getNodeCode())).getEntityTypeInfo().getPropertyInfos();
            IEntityDataCollection cloneCollection = cloneData.getChilds().get(childParam.getNodeCode());
            for (IEntityData childData : childCollection) {
                // Each source row gets its own newly created default child under the copy-side
                // parent path, and its ID keys that row's change detail.
                IEntityData cloneChildData = this.getContext().getBffManager().retrieveDefaultChild(childNodeCodes, parentIds);
                ModifyChangeDetail childChangeDetail = new ModifyChangeDetail(cloneChildData.getID());
                for (String prop : childParam.getElements()) {
                    DataTypePropertyInfo dataTypePropertyInfo = null;
                    // 处理如果查询的数据没有复制的字段属性跳过此次循环
                    if (!propertyInfos.containsKey(prop))
                        continue;
                    dataTypePropertyInfo = propertyInfos.get(prop);
                    // 处理关联字段，其中枚举字段属于String类型不需要特殊处理,对于UDT类型字段需要进行处理
                    if (dataTypePropertyInfo.getFieldType() == FieldType.Udt) {
                        ValueObjModifyChangeDetail valueObjModifyChangeDetail = new ValueObjModifyChangeDetail();
                        // 如果是简单类型的udt字段
                        if (dataTypePropertyInfo.getObjectInfo() instanceof SimpleUdtPropertyInfo) {
                            this.setSimpleUdtChangeDetail(dataTypePropertyInfo, childData, valueObjModifyChangeDetail);
                            // 添加字段到更改明细中
                            childChangeDetail.getPropertyChanges().put(prop, valueObjModifyChangeDetail);
                        } else if (dataTypePropertyInfo.getObjectInfo() instanceof ComplexUdtPropertyInfo) {
                            this.setComplexUdtChangeDetail(dataTypePropertyInfo, childData, valueObjModifyChangeDetail);
                            childChangeDetail.getPropertyChanges().put(prop, valueObjModifyChangeDetail);
                        }
                    } else {
                        // Unlike the main record, a plain child field is only recorded in the
                        // change detail and not set on cloneChildData.
                        childChangeDetail.putItem(prop, childData.getValue(prop));
                    }
                }

                // The child change set is attached before recursing, and the recursion then
                // attaches grandchild sets to childChangeDetail, so the nesting mirrors the node
                // tree.
                modifyChangeDetail.addChildChangeSet(childParam.getNodeCode(), childChangeDetail);
                this.copyChildData(childData, cloneChildData, childParam, childChangeDetail, childNodeCodes, parentIds);
                // The new row is also added to the clone's in-memory collection for this node.
                cloneCollection.add(cloneChildData);
            }
        }
    }
}
