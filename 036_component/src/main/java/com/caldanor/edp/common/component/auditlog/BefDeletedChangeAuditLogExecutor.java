/*
 * Turns a deleted entity and, recursively, all of its child rows into audit rows appended to the
 * shared GspAudit. Each configured field of a matching node becomes one GspAuditData whose old
 * value is read from the deleted data and whose new value is null. Child collections are walked
 * whether or not the node itself is configured, using each collection key as the child's entity
 * code. setDeleteAuditData passes the entity to the main executor.
 */
package com.caldanor.edp.common.component.auditlog;

import com.caldanor.edp.bef.auditconfig.entity.info.BeEntityFieldsInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldsInfo;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import io.iec.edp.caf.audit.api.data.GspAudit;
import io.iec.edp.caf.audit.api.data.GspAuditData;

import java.util.Map;
import java.util.UUID;

/**
 * be实体删除审计子结构处理类
 *
 */
class BefDeletedChangeAuditLogExecutor {
    private final BefVoActionAuditExecutor voActionAuditExecutor;
    private final GspAudit gspAudit;
    private final BeFieldsInfo fieldsInfo;

    /**
     * be实体删除审计子结构处理类
     * @param voActionAuditExecutor 处理之后存放在此类
     * @param gspAudit 审计内容
     * @param fieldsInfo 需要审计的数据
     */
    BefDeletedChangeAuditLogExecutor(BefVoActionAuditExecutor voActionAuditExecutor, GspAudit gspAudit, BeFieldsInfo fieldsInfo) {
        this.voActionAuditExecutor = voActionAuditExecutor;
        this.gspAudit = gspAudit;
        this.fieldsInfo = fieldsInfo;
    }


    /**
     * 添加删除数据的审计内容
     * @param entityCode 实体编码
     * @param orignalData 原始数据
     */
    void addDeletedChangeAuditData(String entityCode, IEntityData orignalData) {
        //自身删除数据
        addSelfChangeAuditData(orignalData, entityCode);
        //子节点删除数据
        addChildsDatasAuditData(orignalData, entityCode);
    }

    /**
     * 自身删除数据
     * @param orignalData 原始数据
     * @param entityCode 实体编码
     */
    private void addSelfChangeAuditData(IEntityData orignalData, String entityCode) {
        // There is no early exit for an empty code: a node that is not configured only skips its
        // own rows, and its children are still walked.
        if (!BefAuditUtils.containsNode(fieldsInfo.getEntityFieldsInfo(), entityCode)) {
            return;
        }
        // Non-null here, since containsNode has just found the same node code.
        BeEntityFieldsInfo entityFieldsInfos = BefAuditUtils.getNode(fieldsInfo.getEntityFieldsInfo(), entityCode);

        for (Map.Entry<String, BeFieldInfo> fieldInfo : entityFieldsInfos.getBeFieldsInfo().entrySet()) {
            if (fieldInfo.getValue() == null) {
                continue;
            }
            GspAuditData data = new GspAuditData();
            data.setAuditId(gspAudit.getId());
            // The name is built from the deleted data; an empty path and label id throws and stops
            // the walk.
            BefAuditUtils.setDataName(orignalData, entityFieldsInfos, fieldInfo, data, voActionAuditExecutor);
            data.setNewData(null);
            String fieldPath = fieldInfo.getValue().getFieldPath();
            if (fieldPath == null || fieldPath.isEmpty()) {
                fieldPath = fieldInfo.getValue().getFieldLabelId();
            }
            // The entity code passed here equals the configured node code, since that is how the
            // node was matched.
            data.setOldData(BefAuditUtils.getEntityDataFieldValue(orignalData, entityCode, fieldPath,voActionAuditExecutor));
            data.setId(UUID.randomUUID().toString());

            gspAudit.getGspAuditData().add(data);
        }
    }

    /**
     * 子节点删除数据
     * @param orignalData 原始数据
     * @param entityCode 实体编码
     */
    private void addChildsDatasAuditData(IEntityData orignalData, String entityCode) {
        // Leaf rows end the recursion here.
        if (orignalData.getChilds() == null || orignalData.getChilds().size() == 0) {
            return;
        }
        for (Map.Entry<String, IEntityDataCollection> child : orignalData.getChilds().entrySet()) {
            for (IEntityData data : child.getValue()) {
                // Arguments go code first and data second, the reverse of the added executor's
                // order.
                addDeletedChangeAuditData(child.getKey(), data);
            }
        }
    }

    /**
     * 用户信息数据
     * @param entityData 实体数据
     * @param entityCode 实体编码
     */
    void setDeleteAuditData(IEntityData entityData, String entityCode) {
        // Delegates to the main executor with the same data and code.
        voActionAuditExecutor.addAuditMessageFieldValue(entityData, entityCode);
    }
}
