/*
 * Records field-level changes of a modified entity as audit rows on the shared GspAudit, using the
 * ModifyChangeDetail to decide what changed. For a configured node, each configured field touched
 * by the change set becomes one row holding its original and latest value. Child changes are not
 * handled here. Each child change detail is passed back to the main executor's addChangeAuditData,
 * together with maps of the original and latest child rows keyed by ID. setModifiedAuditData
 * passes the entity to the main executor.
 */
package com.caldanor.edp.common.component.auditlog;

import com.caldanor.edp.bef.auditconfig.entity.info.BeEntityFieldsInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldsInfo;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import io.iec.edp.caf.audit.api.data.GspAudit;
import io.iec.edp.caf.audit.api.data.GspAuditData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * BE实体修改审计子执行器。
 *
 */
class BefModifiedAuditLogExecutor {
    private final BefVoActionAuditExecutor voActionAuditExecutor;
    /**
     * Shared audit record; its id is stamped on every row built here and its data list receives
     * them.
     */
    private final GspAudit gspAudit;
    private final BeFieldsInfo fieldsInfo;


    /**
     * BE实体修改审计子执行器。
     * @param voActionAuditExecutor 审计主执行器
     * @param gspAudit gsp审计实例
     * @param fieldsInfo 配置项
     */
    BefModifiedAuditLogExecutor(BefVoActionAuditExecutor voActionAuditExecutor, GspAudit gspAudit, BeFieldsInfo fieldsInfo) {
        this.voActionAuditExecutor = voActionAuditExecutor;
        this.gspAudit = gspAudit;
        this.fieldsInfo = fieldsInfo;
    }

    /**
     * 添加审计数据。
     * @param changeDetail 修改详细信息
     * @param originalData 原始数据
     * @param latestData 最新数据
     * @param entityCode 实体编号
     */
    void addModifiedChangeAuditData(ModifyChangeDetail changeDetail, IEntityData originalData, IEntityData latestData, String entityCode) {
        // Unlike the add walk, there is no early exit on an empty code or configuration; an
        // unmatched node only skips its own rows.
        if (BefAuditUtils.containsNode(fieldsInfo.getEntityFieldsInfo(), entityCode)) {
            addSelfModifyAuditDataList(changeDetail, originalData, latestData, entityCode, BefAuditUtils.getNode(fieldsInfo.getEntityFieldsInfo(), entityCode));
        }
        addModifyChildsAuditDataList(changeDetail, originalData, latestData);

    }

    /**
     * 添加自身审计数据。
     * @param changeDetail 修改详细信息
     * @param originalData 原始数据
     * @param latestData 最新数据
     * @param entityCode 实体编号
     * @param beEntityFieldsInfo BE实体字段信息
     */
    private void addSelfModifyAuditDataList(ModifyChangeDetail changeDetail, IEntityData originalData, IEntityData latestData, String entityCode, BeEntityFieldsInfo beEntityFieldsInfo) {
        // No property changes means no rows for this node, though its child changes are still
        // handled afterwards.
        if (changeDetail.getPropertyChanges() == null || changeDetail.getPropertyChanges().size() == 0) {
            return;
        }
        if (beEntityFieldsInfo == null || beEntityFieldsInfo.getBeFieldsInfo() == null || beEntityFieldsInfo.getBeFieldsInfo().size() == 0) {
            return;
        }
        for (Map.Entry<String, BeFieldInfo> fieldInfo : beEntityFieldsInfo.getBeFieldsInfo().entrySet()) {
            // A field is audited when its label id is among the changed properties, or when its
            // path is dotted and the first segment changed. Example: the path Customer.Name is
            // audited when Customer changed; an undotted path whose label id is not among the
            // changes is skipped, as is a field without a path.
            if (!changeDetail.getPropertyChanges().containsKey(fieldInfo.getValue().getFieldLabelId())) {
                String fieldPath = fieldInfo.getValue().getFieldPath();
                if (fieldPath == null || fieldPath.isEmpty()) {
                    continue;
                }
                if (fieldPath.contains(".")) {
                    String[] names = fieldPath.split("\\.");
                    if (!changeDetail.getPropertyChanges().containsKey(names[0])) {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            GspAuditData auditData = new GspAuditData();
            // Each row gets its own random id and is tied to the audit by the audit's id.
            auditData.setId(UUID.randomUUID().toString());
            auditData.setAuditId(gspAudit.getId());
            String fieldPath = fieldInfo.getValue().getFieldPath();
            // Same path fallback as the value and name helpers, so the value and the name refer to
            // the same field.
            if(fieldPath == null || fieldPath.isEmpty()) {
                fieldPath = fieldInfo.getValue().getFieldLabelId();
            }
            // Old and new values are read from the same path on the original and latest data; a
            // missing value on either side becomes an empty string.
            auditData.setOldData(BefAuditUtils.getEntityDataFieldValue(originalData, entityCode, fieldPath,voActionAuditExecutor));
            auditData.setNewData(BefAuditUtils.getEntityDataFieldValue(latestData, entityCode, fieldPath,voActionAuditExecutor));
            // The name is taken from the latest data, so the property kind after the change
            // decides its form.
            BefAuditUtils.setDataName(latestData, beEntityFieldsInfo, fieldInfo, auditData, voActionAuditExecutor);
            gspAudit.getGspAuditData().add(auditData);
        }

    }

    /**
     * 添加子结构审计数据。
     * @param changeDetail 修改详细信息
     * @param orignalData 原始数据
     * @param latestData 最新数据
     */
    private void addModifyChildsAuditDataList(ModifyChangeDetail changeDetail, IEntityData orignalData, IEntityData latestData) {
        // Without child changes the walk stops at this node.
        if (changeDetail.getChildChanges() == null || changeDetail.getChildChanges().size() == 0) {
            return;
        }
        for (Map.Entry<String, Map<String, IChangeDetail>> childs : changeDetail.getChildChanges().entrySet()) {
            // A child node with no change details is skipped.
            if (childs.getValue() == null || childs.getValue().size() == 0) {
                continue;
            }
            // Every child node is handed to the main executor, configured or not, so changes under
            // an unconfigured child are reached as in the add and delete walks.
            for (Map.Entry<String, IChangeDetail> child : childs.getValue().entrySet()) {
                this.voActionAuditExecutor.addChangeAuditData(this.gspAudit, child.getValue(), childs.getKey(), getChildDatas(orignalData, childs.getKey()), getChildDatas(latestData, childs.getKey()), fieldsInfo);
            }
        }
    }


    /**
     * 建立子段列表的map与实体子节点的映射，并返回
     * @param data IEntityData
     * @param childCode String
     * @return Map
     */
    private Map<String, IEntityData> getChildDatas(IEntityData data, String childCode) {
        // Null is returned whenever the data, its child map or the collection for this code is
        // absent, so the receiver must handle a missing side.
        if (data == null || data.getChilds() == null) {
            return null;
        }
        if (data.getChilds().size() == 0) {
            return null;
        }
        if (!data.getChilds().containsKey(childCode)) {
            return null;
        }
        IEntityDataCollection collection = data.getChilds().get(childCode);
        if (collection == null) {
            return null;
        }
        // Example: a collection with rows of ID a and b gives a map from a and b to those rows; a
        // repeated ID keeps only the last row.
        Map<String, IEntityData> map = new HashMap<>();
        for (IEntityData childData : collection) {
            map.put(childData.getID(), childData);
        }
        return map;
    }

    /**
     * 获取修改用户信息数据。
     * @param entityData 节点数据
     * @param entityCode be节点编号
     */
    void setModifiedAuditData(IEntityData entityData, String entityCode) {
        // Delegates to the main executor with the same data and code.
        voActionAuditExecutor.addAuditMessageFieldValue(entityData, entityCode);
    }
}
